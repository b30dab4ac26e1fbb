/*
 * Connects TextInputActivity to its layout and resources. The constructor finds each view by id
 * under source and stores the four buttons both on the activity and in its own fields. Each button
 * gets a debouncing listener that forwards to onClick. The constructor also loads the three
 * alignment drawables and the padding integer. unbind clears the activity's view fields and
 * detaches the four listeners. It must follow the constructor, may run only once, and leaves
 * resource fields such as left and padding set.
 */
package com.albevio.addtextphoto.ui.edit;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

public class TextInputActivity_ViewBinding implements Unbinder {
    public TextInputActivity target;

    /**
     * Kept so unbind can detach listeners that hold a reference to target.
     */
    public View cancelButton;
    public View doneButton;
    public View alignButton;
    public View quotesButton;

    public TextInputActivity_ViewBinding(TextInputActivity target, View source) {
        this.target = target;

        // One lookup serves both the field and the click binding, so the description names both in
        // the error thrown when btn_cancel is absent.
        View view = Utils.findRequiredView(source, R.id.btn_cancel,
                "field 'ivCancel' and method 'onClick'");
        target.ivCancel = Utils.castView(view, R.id.btn_cancel, "field 'ivCancel'", ImageView.class);
        cancelButton = view;
        // All four buttons share onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_done,
                "field 'ivDone' and method 'onClick'");
        target.ivDone = Utils.castView(view, R.id.btn_done, "field 'ivDone'", ImageView.class);
        doneButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The text field gets only a field binding, with no click listener.
        target.txtInsert = Utils.castView(Utils.findRequiredView(source, R.id.txt_text_insert,
                "field 'txtInsert'"), R.id.txt_text_insert, "field 'txtInsert'", AppCompatEditText.class);

        view = Utils.findRequiredView(source, R.id.btn_align,
                "field 'btnAlign' and method 'onClick'");
        target.btnAlign = Utils.castView(view, R.id.btn_align, "field 'btnAlign'", ImageView.class);
        alignButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_quotes,
                "field 'btnQuotes' and method 'onClick'");
        target.btnQuotes = Utils.castView(view, R.id.btn_quotes, "field 'btnQuotes'", ImageView.class);
        quotesButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.rcColor = Utils.castView(Utils.findRequiredView(source, R.id.rc_color,
                "field 'rcColor'"), R.id.rc_color, "field 'rcColor'", RecyclerView.class);

        // The drawables and the integer are resolved through the source view's context, so they
        // follow its configuration and theme.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.left = ContextCompat.getDrawable(context, R.drawable.ic_icmenualignleftdefault);
        target.right = ContextCompat.getDrawable(context, R.drawable.ic_icmenualignrightdefault);
        target.center = ContextCompat.getDrawable(context, R.drawable.ic_icalignmentcenterpress);
        // TextInputActivity applies this padding around text that was passed in.
        target.padding = res.getInteger(R.integer.padding_default_textStatus);
    }

    @Override
    public final void unbind() {
        TextInputActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind fail at the check above.
        this.target = null;

        target.ivCancel = null;
        target.ivDone = null;
        target.txtInsert = null;
        target.btnAlign = null;
        target.btnQuotes = null;
        target.rcColor = null;

        // Removing each listener drops the reference that the button held to the activity through
        // it.
        cancelButton.setOnClickListener(null);
        cancelButton = null;
        doneButton.setOnClickListener(null);
        doneButton = null;
        alignButton.setOnClickListener(null);
        alignButton = null;
        quotesButton.setOnClickListener(null);
        quotesButton = null;
    }
}
