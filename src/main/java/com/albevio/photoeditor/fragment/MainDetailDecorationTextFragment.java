/*
 * Panel that toggles two style states on the editor's current TextItem and mirrors them in the
 * flags object editedState. btn_underline flips the item's selected state with editedState.bold,
 * btn_strikethought flips underlined with editedState.italic, and btn_none clears all four, each
 * refreshing the editor host. initViews must run before any click because it loads textItem and
 * editedState. Apply stores editedState into styleFlags, cancel restores the item from
 * originalState, and destroying without a bottom menu click applies.
 */
package com.albevio.photoeditor.fragment;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindViews;
import butterknife.OnClick;

import com.albevio.addtextphoto.R;

import java.util.List;

import editor.EditorController;
import editor.EditorSessionHolder;
import textstyle.BoldItalicFlags;
import textstyle.TextItem;

public class MainDetailDecorationTextFragment extends FragmentWithBottomApply {
    /**
     * Order fixes the indexes used below: 0 is btn_none, 1 btn_underline, 2 btn_strikethought.
     */
    @BindViews({
            R.id.btn_none,
            R.id.btn_underline,
            R.id.btn_strikethought,
    })
    List<TextView> listTV;

    public TextItem textItem;
    public BoldItalicFlags originalState;
    public BoldItalicFlags editedState;

    @Override
    public final void initViews(View rootView) {
        super.initViews(rootView);
        textItem = EditorSessionHolder.getInstance().getCurrentItem();
        // A missing styleFlags is replaced by an all-false one, so originalState has an object
        // that cancel can read.
        if (textItem.styleFlags == null) {
            textItem.styleFlags = new BoldItalicFlags(false, false);
        }
        // originalState keeps the object stored on the item, while editedState comes from clone()
        // and collects the clicks until apply writes it back.
        originalState = textItem.styleFlags;
        if (textItem.styleFlags == null) {
            textItem.styleFlags = new BoldItalicFlags(false, false);
        }
        editedState = textItem.styleFlags.clone();
        // Button tints start from the stored flags: bold drives index 1 and italic drives index 2.
        boolean bold = editedState.bold;
        updateTextColor(listTV.get(1), bold);
        boolean italic = editedState.italic;
        updateTextColor(listTV.get(2), italic);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_decoration_text;
    }

    // Tints the button text and its icons orange when the option is active, white otherwise.
    public final void updateTextColor(TextView view, boolean isSelected) {
        if (isSelected) {
            view.setTextColor(ContextCompat.getColor(getContext(), R.color.orange));
            for (Drawable icon : view.getCompoundDrawables()) {
                if (icon != null) {
                    icon.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(getContext(), R.color.orange), PorterDuff.Mode.SRC_IN));
                }
            }
        } else {
            view.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            for (Drawable icon : view.getCompoundDrawables()) {
                if (icon != null) {
                    icon.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(getContext(), R.color.white), PorterDuff.Mode.SRC_IN));
                }
            }
        }
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            // Resets both edited flags and both item states, writes textItem back into the session
            // list at currentIndex, refreshes, then tints both toggle buttons white.
            case R.id.btn_none:
                editedState.bold = false;
                editedState.italic = false;
                textItem.setSelected(false);
                textItem.underlined = false;
                EditorSessionHolder session = EditorSessionHolder.getInstance();
                session.textItems.set(session.currentIndex, textItem);
                EditorController.getInstance().host.refresh();
                updateTextColor(listTV.get(1), false);
                updateTextColor(listTV.get(2), false);
                break;
            case R.id.btn_underline:
                tintFirstTextView(listTV);
                // The new state is the inverse of the item's current selected flag; e.g. selected
                // true gives isBold false, a white button and setSelected(false).
                boolean isBold = !textItem.selected;
                updateTextColor(listTV.get(1), isBold);
                editedState.bold = isBold;
                if (textItem.selected) {
                    textItem.setSelected(false);
                    EditorController.getInstance().host.refresh();
                    // Once none of italic, bold, selected or underlined is set, clearStyles(true)
                    // is called on the item; the check runs after the refresh.
                    if (!(textItem.italic || textItem.bold || textItem.selected || textItem.underlined)) {
                        textItem.clearStyles(true);
                    }
                } else {
                    textItem.setSelected(true);
                    EditorController.getInstance().host.refresh();
                }
                break;
            case R.id.btn_strikethought:
                tintFirstTextView(listTV);
                // Same toggle for underlined: underlined false gives isItalic true, an orange
                // index 2 button and underlined set to true.
                boolean isItalic = !textItem.underlined;
                updateTextColor(listTV.get(2), isItalic);
                editedState.italic = isItalic;
                if (textItem.underlined) {
                    textItem.underlined = false;
                    EditorController.getInstance().host.refresh();
                    if (!(textItem.italic || textItem.bold || textItem.selected || textItem.underlined)) {
                        textItem.clearStyles(true);
                    }
                } else {
                    textItem.underlined = true;
                    EditorController.getInstance().host.refresh();
                }
                break;
        }
    }

    @Override
    public final void onDestroy() {
        // When bottomMenuClicked is false the edits are kept by calling onClickApply before the
        // base class teardown.
        if (!bottomMenuClicked) {
            onClickApply();
        }
        super.onDestroy();
    }

    @Override
    public final void onClickApply() {
        // Stores the edited flags object itself on the item; originalState is left as it was.
        textItem.styleFlags = editedState;
    }

    @Override
    public final void onClickCancel() {
        // Maps back with the same pairing the buttons use: italic restores underlined and bold
        // restores selected; styleFlags is not reassigned here.
        textItem.underlined = originalState.italic;
        textItem.setSelected(originalState.bold);
        EditorController.getInstance().host.refresh();
    }

    @Override
    public final String getTitle() {
        return getString(R.string.lbl_decoration);
    }
}
