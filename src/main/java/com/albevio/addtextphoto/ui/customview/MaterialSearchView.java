package com.albevio.addtextphoto.ui.customview;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The app's search field: an edit text with a clear button. Typing is watched by SearchTextWatcher, which keeps
 * the clear button in step and filters the list of the screen whose listener is set.
 */
public class MaterialSearchView extends FrameLayout {

    public CharSequence query;
    public EditText searchEditText;
    public View clearButton;
    public SearchListener listener;
    public String previousText;

    public MaterialSearchView(Context context) {
        this(context, null);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        searchEditText = new EditText(context);
        searchEditText.setSingleLine(true);
        searchEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        searchEditText.setHint(android.R.string.search_go);
        addView(searchEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ImageView clear = new ImageView(context);
        clear.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        clear.setVisibility(View.GONE);
        clear.setOnClickListener(v -> searchEditText.setText(null));
        clearButton = clear;
        addView(clear, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
    }

    public void setOnQueryTextListener(SearchListener listener) {
        this.listener = listener;
    }

    /** Told of every change of the query text. */
    public interface SearchListener {
        boolean onQueryTextChange(String newText);
    }
}
