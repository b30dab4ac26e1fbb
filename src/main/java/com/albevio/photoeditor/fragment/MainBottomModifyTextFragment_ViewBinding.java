/*
 * Wires the modify-text fragment's twelve tool views to its onClick and tears that wiring down
 * again. The constructor looks up each view by ID in the inflated root, keeps it in a field and
 * gives it its own debounced listener class; all of these forward to the same target method.
 * unbind reverses this by dropping the target, then detaching and clearing every listener and view
 * reference. It may run only once.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;
import butterknife.internal.Utils;

public class MainBottomModifyTextFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the clicks. unbind sets it to null, which also marks the binding as
     * cleared.
     */
    public MainBottomModifyTextFragment target;
    /**
     * Each view field holds its bound view only so that unbind can remove the click listener
     * later.
     */
    public View addTextView;
    public View editTextView;
    public View fontTextView;
    public View sizeTextView;
    public View colorTextView;
    public View colorWordView;
    public View borderTextView;
    public View shadowTextView;
    public View strokeTextView;
    public View decorationTextView;
    public View regularTextView;
    public View alignTextView;


    public MainBottomModifyTextFragment_ViewBinding(MainBottomModifyTextFragment mainBottomModifyTextFragment, View source) {
        this.target = mainBottomModifyTextFragment;
        // findRequiredView fails with an exception citing this description when the ID is missing
        // from source, so the layout must contain all twelve IDs.
        View addTextButton = Utils.findRequiredView(source, R.id.layout_add_text, "method 'onClick'");
        this.addTextView = addTextButton;
        // The listener classes differ only by name. Each holds the fragment and calls its onClick,
        // whose switch tells the views apart by ID.
        addTextButton.setOnClickListener(new AddTextClickListener(mainBottomModifyTextFragment));
        View editTextButton = Utils.findRequiredView(source, R.id.layout_edit_text, "method 'onClick'");
        this.editTextView = editTextButton;
        editTextButton.setOnClickListener(new EditTextClickListener(mainBottomModifyTextFragment));
        View view = Utils.findRequiredView(source, R.id.layout_font_text, "method 'onClick'");
        this.fontTextView = view;
        view.setOnClickListener(new FontTextClickListener(mainBottomModifyTextFragment));
        View view2 = Utils.findRequiredView(source, R.id.layout_size_text, "method 'onClick'");
        this.sizeTextView = view2;
        view2.setOnClickListener(new SizeTextClickListener(mainBottomModifyTextFragment));
        View view3 = Utils.findRequiredView(source, R.id.layout_color_text, "method 'onClick'");
        this.colorTextView = view3;
        view3.setOnClickListener(new ColorTextClickListener(mainBottomModifyTextFragment));
        View view4 = Utils.findRequiredView(source, R.id.layout_color_word, "method 'onClick'");
        this.colorWordView = view4;
        view4.setOnClickListener(new ColorWordClickListener(mainBottomModifyTextFragment));
        View view5 = Utils.findRequiredView(source, R.id.layout_border_text, "method 'onClick'");
        this.borderTextView = view5;
        view5.setOnClickListener(new BorderTextClickListener(mainBottomModifyTextFragment));
        View view6 = Utils.findRequiredView(source, R.id.layout_shadow_text, "method 'onClick'");
        this.shadowTextView = view6;
        view6.setOnClickListener(new ShadowTextClickListener(mainBottomModifyTextFragment));
        View view7 = Utils.findRequiredView(source, R.id.layout_stroke_text, "method 'onClick'");
        this.strokeTextView = view7;
        view7.setOnClickListener(new StrokeTextClickListener(mainBottomModifyTextFragment));
        View view8 = Utils.findRequiredView(source, R.id.layout_decoration_text, "method 'onClick'");
        this.decorationTextView = view8;
        view8.setOnClickListener(new DecorationTextClickListener(mainBottomModifyTextFragment));
        View view9 = Utils.findRequiredView(source, R.id.layout_regular_text, "method 'onClick'");
        this.regularTextView = view9;
        view9.setOnClickListener(new RegularTextClickListener(mainBottomModifyTextFragment));
        View view10 = Utils.findRequiredView(source, R.id.layout_align_text, "method 'onClick'");
        this.alignTextView = view10;
        view10.setOnClickListener(new AlignTextClickListener(mainBottomModifyTextFragment));
    }

    @Override
    public final void unbind() {
        // A null target means unbind already ran, so a second call throws instead of reaching the
        // already-null view fields.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first marks the binding as spent. Nulling the listeners then
        // releases the fragment references those listener objects hold.
        this.target = null;
        this.addTextView.setOnClickListener(null);
        this.addTextView = null;
        this.editTextView.setOnClickListener(null);
        this.editTextView = null;
        this.fontTextView.setOnClickListener(null);
        this.fontTextView = null;
        this.sizeTextView.setOnClickListener(null);
        this.sizeTextView = null;
        this.colorTextView.setOnClickListener(null);
        this.colorTextView = null;
        this.colorWordView.setOnClickListener(null);
        this.colorWordView = null;
        this.borderTextView.setOnClickListener(null);
        this.borderTextView = null;
        this.shadowTextView.setOnClickListener(null);
        this.shadowTextView = null;
        this.strokeTextView.setOnClickListener(null);
        this.strokeTextView = null;
        this.decorationTextView.setOnClickListener(null);
        this.decorationTextView = null;
        this.regularTextView.setOnClickListener(null);
        this.regularTextView = null;
        this.alignTextView.setOnClickListener(null);
        this.alignTextView = null;
    }
}
