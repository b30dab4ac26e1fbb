/*
 * A layout holding a font list and a close button. setListChildItem builds a fresh adapter for
 * each list it is given, and the close button hides the whole view. Item clicks get an empty
 * handler, and setOnItemFontClick stores nothing.
 */
package com.albevio.photoeditor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseLayout;

import decoration.SpaceItemDecoration;

import butterknife.BindView;

import callback.FontCallback;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.Font;
import com.albevio.photoeditor.fragment.adapter.AdapterFontItem;

import java.util.List;

public class FontItemView extends BaseLayout {

    public static final int defaultPosition = 0;

    @BindView(R.id.rc_font_item)
    RecyclerView rcItemFontChild;

    @BindView(R.id.close_group)
    ImageView ivCloseGroup;


    public AdapterFontItem adapter;

    @Override
    public final void setupViews() {
        SnappingLinearLayoutManager llm = new SnappingLinearLayoutManager(getContext());
        rcItemFontChild.setLayoutManager(llm);
        rcItemFontChild.addItemDecoration(new SpaceItemDecoration(0, 4));


        // Hides this whole layout, not just the button.
        ivCloseGroup.setOnClickListener(v -> {
            setVisibility(View.GONE);
        });

    }

    public void setOnItemFontClick(FontCallback listener) {
    }

    public void setListChildItem(List<Font> list) {
        if (adapter != null) adapter = null;
        adapter = new AdapterFontItem(list);
        // Each call swaps in a new adapter, so any state held by the previous adapter, such as
        // scroll or selection, is discarded.
        rcItemFontChild.setAdapter(adapter);
        // Item clicks are not acted on here
        adapter.fontListener = (position, view) -> {
        };
    }

    @Override
    public int getLayoutResource() {
        return R.layout.layout_font_item;
    }

    protected FontItemView() {
        super(null);
    }

    public FontItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
