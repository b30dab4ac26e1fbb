/*
 * Panel that toggles two style flags on the editor's current TextItem and mirrors them in a
 * GlowOutlineFlags object. btn_bold flips the item's italic flag together with editedState.glow
 * and tints index 1; btn_italic flips the item's bold flag together with editedState.outline and
 * tints index 2; btn_regular clears all four. Apply stores editedState into the item's effects,
 * and cancel restores italic and bold from originalState with the same crossed pairing.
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
import textstyle.GlowOutlineFlags;
import textstyle.TextItem;

public class MainDetailRegularTextFragment extends FragmentWithBottomApply {
    /**
     * Index order used below: 0 btn_regular, 1 btn_bold, 2 btn_italic.
     */
    @BindViews({
            R.id.btn_regular,
            R.id.btn_bold,
            R.id.btn_italic,
    })
    List<TextView> listTV;

    public TextItem textItem;
    public GlowOutlineFlags originalState;
    public GlowOutlineFlags editedState;

    @Override
    public final void initViews(View rootView) {
        super.initViews(rootView);
        this.textItem = EditorSessionHolder.getInstance().getCurrentItem();
        // A missing effects object is replaced with an all-false one, so clone() and originalState
        // have an object to work from.
        if (textItem.effects == null) {
            textItem.effects = new GlowOutlineFlags(false, false);
        }
        // editedState is taken from clone() before originalState is set; originalState keeps the
        // object stored on the item.
        editedState = textItem.effects.clone();
        if (textItem.effects == null) {
            textItem.effects = new GlowOutlineFlags(false, false);
        }
        originalState = textItem.effects;
        boolean glow = editedState.glow;
        updateTextColor(listTV.get(1), glow);
        boolean outline = editedState.outline;
        updateTextColor(listTV.get(2), outline);

    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_regular_text;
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
            case R.id.btn_regular:
                // Resets both edited flags and the item's italic and bold, then writes the item
                // back into the session list at currentIndex before refreshing; the tints here go
                // through applyColorToTextViews rather than updateTextColor.
                applyColorToTextViews(0, listTV);
                this.editedState.outline = false;
                this.editedState.glow = false;
                textItem.italic = false;
                textItem.bold = false;
                EditorSessionHolder session = EditorSessionHolder.getInstance();
                session.textItems.set(session.currentIndex, textItem);
                EditorController.getInstance().host.refresh();
                break;
            case R.id.btn_italic:
                tintFirstTextView(listTV);
                // The new state is the inverse of the item's bold flag: bold false gives isItalic
                // true, outline true, an orange index 2 button and bold set to true.
                boolean isItalic = !textItem.bold;
                this.editedState.outline = isItalic;
                updateTextColor(listTV.get(2), isItalic);
                if (textItem.bold) {
                    textItem.bold = false;
                    EditorController.getInstance().host.refresh();
                    // When no style flag is left after bold is turned off, clearStyles(true) is
                    // called on the item.
                    if (!(textItem.italic || textItem.bold || textItem.selected || textItem.underlined)) {
                        textItem.clearStyles(true);
                    }
                } else {
                    textItem.bold = true;
                    EditorController.getInstance().host.refresh();
                }
                break;
            case R.id.btn_bold:
                tintFirstTextView(listTV);
                // Mirror of the branch above for the item's italic flag and editedState.glow; e.g.
                // italic true gives isBold false, a white index 1 button and italic turned off.
                boolean isBold = !textItem.italic;
                updateTextColor(listTV.get(1), isBold);
                this.editedState.glow = isBold;
                if (textItem.italic) {
                    textItem.italic = false;
                    EditorController.getInstance().host.refresh();
                    if (!(textItem.italic || textItem.bold || textItem.selected || textItem.underlined)) {
                        textItem.clearStyles(true);
                    }
                } else {
                    textItem.italic = true;
                    EditorController.getInstance().host.refresh();
                }
                // This branch also writes the item back into the session list at currentIndex,
                // after the refresh.
                EditorSessionHolder holder = EditorSessionHolder.getInstance();
                holder.textItems.set(holder.currentIndex, textItem);
                break;
        }
    }

    @Override
    public final void onDestroy() {
        // Leaving without apply or cancel keeps the edits, as the decoration panel does.
        if (!bottomMenuClicked) {
            onClickApply();
        }
        super.onDestroy();
    }

    @Override
    public final void onClickApply() {
        // Stores the edited flags object on the item; nothing else in the panel writes effects
        // after initViews.
        textItem.effects = editedState;
    }

    @Override
    public final void onClickCancel() {
        // Restores italic from glow and bold from outline, the same crossing the buttons use;
        // effects itself is not reassigned.
        this.textItem.italic = this.originalState.glow;
        this.textItem.bold = this.originalState.outline;
        EditorController.getInstance().host.refresh();

    }

    @Override
    public final String getTitle() {
        return getString(R.string.lbl_regular);
    }
}
