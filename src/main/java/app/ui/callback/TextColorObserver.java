package app.ui.callback;

import androidx.lifecycle.Observer;

import com.albevio.photoeditor.fragment.MainDetailColorTextFragment;

import textstyle.TextItem;

/**
 * Hands the current text item to the fragment and refreshes its color views.
 */
public final class TextColorObserver implements Observer<TextItem> {

    public final MainDetailColorTextFragment fragment;

    public TextColorObserver(MainDetailColorTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(TextItem textStyle) {
        if (textStyle != null) {
            // The item is assigned before setupColorViews is called; null updates skip both steps.
            fragment.textStyle = textStyle;
            fragment.setupColorViews();
        }
    }
}
