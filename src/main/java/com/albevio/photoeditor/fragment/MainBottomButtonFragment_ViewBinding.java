/*
 * Connects the eight toolbar views of MainBottomButtonFragment to its onClick. Each view is looked
 * up by id with Utils.findRequiredView, which makes binding fail if the layout lacks it. Each view
 * is then kept in a field and given its own debounced listener class. unbind clears target first,
 * then removes each listener and drops the view reference, and it works only once.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

public class MainBottomButtonFragment_ViewBinding implements Unbinder {

    /**
     * This is non-null from construction until unbind, and its null state is how a repeated unbind
     * is detected.
     */
    public MainBottomButtonFragment target;

    /**
     * Each view field is kept only so that unbind can remove the listener that was set on it.
     */
    public View editImageView;

    public View insertTextView;

    public View insertStickerView;

    public View insertDateView;

    public View insertSignatureView;

    public View addMorePhotoView;

    public View brushModeView;

    public View eraserModeView;

    /**
     * Every id is searched for in the given root view. The string argument only labels the
     * exception message when a view is missing.
     */
    public MainBottomButtonFragment_ViewBinding(final MainBottomButtonFragment target, View view) {
        this.target = target;

        View clickView;
        // All eight listeners forward to the same target.onClick, which tells them apart by view
        // id, so the listener classes differ only in name. If a lookup fails, the listeners set
        // before it stay attached.
        clickView = Utils.findRequiredView(view, R.id.layout_edit_image, "method 'onClick'");
        editImageView = clickView;
        clickView.setOnClickListener(new EditImageClickListener(target));
        clickView = Utils.findRequiredView(view, R.id.layout_insert_text, "method 'onClick'");
        insertTextView = clickView;
        clickView.setOnClickListener(new InsertTextClickListener(target));
        clickView = Utils.findRequiredView(view, R.id.layout_insert_sticker, "method 'onClick'");
        insertStickerView = clickView;
        clickView.setOnClickListener(new InsertStickerClickListener(target));
        clickView = Utils.findRequiredView(view, R.id.layout_insert_date, "method 'onClick'");
        insertDateView = clickView;
        clickView.setOnClickListener(new InsertDateClickListener(target));
        clickView = Utils.findRequiredView(view, R.id.layout_add_more_photo, "method 'onClick'");
        addMorePhotoView = clickView;
        clickView.setOnClickListener(new AddMorePhotoClickListener(target));
        clickView = Utils.findRequiredView(view, R.id.layout_brush_mode, "method 'onClick'");
        brushModeView = clickView;
        clickView.setOnClickListener(new BrushModeClickListener(target));
        clickView = Utils.findRequiredView(view, R.id.layout_eraser_mode, "method 'onClick'");
        eraserModeView = clickView;
        clickView.setOnClickListener(new EraserModeClickListener(target));
        clickView = Utils.findRequiredView(view, R.id.layout_insert_signature, "method 'onClick'");
        insertSignatureView = clickView;
        clickView.setOnClickListener(new InsertSignatureClickListener(target));
    }

    @Override
    public final void unbind() {
        // A repeated call throws instead of silently succeeding, because the first call already
        // set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener drops that listener's reference to the fragment.
        editImageView.setOnClickListener(null);
        editImageView = null;
        insertTextView.setOnClickListener(null);
        insertTextView = null;
        insertStickerView.setOnClickListener(null);
        insertStickerView = null;
        insertDateView.setOnClickListener(null);
        insertDateView = null;
        addMorePhotoView.setOnClickListener(null);
        addMorePhotoView = null;
        brushModeView.setOnClickListener(null);
        brushModeView = null;
        eraserModeView.setOnClickListener(null);
        eraserModeView = null;
        insertSignatureView.setOnClickListener(null);
        insertSignatureView = null;
    }
}
