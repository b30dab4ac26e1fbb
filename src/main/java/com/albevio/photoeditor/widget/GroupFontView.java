package com.albevio.photoeditor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import decoration.SpaceItemDecoration;

import app.base.BaseLayout;

import butterknife.BindView;

import callback.FontCallback;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.Font;
import com.albevio.addtextphoto.data.db.entity.GroupFont;
import com.albevio.addtextphoto.utils.ListConstants;
import com.albevio.photoeditor.fragment.adapter.AdapterGroupFont;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GroupFontView extends BaseLayout {


    @BindView(R.id.rc_group_font)
    RecyclerView rvFont;

    public AdapterGroupFont adapter;

    /**
     * This list object is handed to the adapter, so groups appended in setData show up on the next
     * notify.
     */
    public ArrayList fontGroups;
    public FontCallback groupFontClickListener;

    @Override
    public final void setupViews() {
        fontGroups = new ArrayList();
        Context context = getContext();
        SnappingLinearLayoutManager llm = new SnappingLinearLayoutManager(context);
        rvFont.setLayoutManager(llm);
        rvFont.addItemDecoration(new SpaceItemDecoration(0, 4));

        Context context1 = getContext();
        ArrayList groupFonts = new ArrayList();

        for (int i = 0; i < ListConstants.eventNames.size(); i++) {
            String eventName = ListConstants.eventNames.get(i);

            // Collect the fonts bundled in this group's asset folder
            String folder = "fonts/".concat(eventName);
            ArrayList<Font> lsFont = new ArrayList<>();
            if (context1 != null) {
                try {
                    String[] files = context1.getAssets().list(folder);
                    // AssetManager.list may return null; the group is then still added, with an
                    // empty font list.
                    if (files == null) {
                        Log.d("d0", "listAssetFiles: null");
                    } else {
                        for (String file : files) {
                            // The font name is the first three characters of the file name, so
                            // "abc-bold.ttf" gives "abc". A file name shorter than three
                            // characters throws StringIndexOutOfBoundsException, which the catch
                            // below does not handle.
                            String name = file.substring(0, 3);
                            String path = "assets://".concat(folder).concat("/").concat(file);
                            lsFont.add(new Font(-1, eventName, name, null, path, null, Boolean.FALSE, null, Boolean.TRUE));
                        }
                    }
                } catch (IOException e) {
                    // Only list() throws IOException here, so on failure the group is still added
                    // with no fonts.
                    e.printStackTrace();
                }
            } else {
                Log.d("d0", "listAssetFiles: null");
            }

            groupFonts.add(new GroupFont(eventName, lsFont, -1, null, null, false, false));
        }

        fontGroups.addAll(groupFonts);
        adapter = new AdapterGroupFont(fontGroups);
        rvFont.setAdapter(adapter);

        // groupFontClickListener is read at click time, so setting it later through
        // setGroupFontClick still takes effect.
        adapter.fontListener = (position, view) -> {
            rvFont.smoothScrollToPosition(position);
            if (groupFontClickListener != null) {
                groupFontClickListener.onItemClick(position,view);
            }
        };
    }

    /**
     * Appends rather than replaces: groups already loaded from assets stay, and a group passed
     * twice appears twice. It must follow setupViews, which creates the list and the adapter.
     */
    public void setData(List<GroupFont> groupFonts) {
        fontGroups.addAll(groupFonts);
        adapter.notifyDataSetChanged();
    }

    public void setGroupFontClick(FontCallback groupFontClickListener) {
        this.groupFontClickListener = groupFontClickListener;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.layout_group_font;
    }

    protected GroupFontView() {
        super(null);
    }

    public GroupFontView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
