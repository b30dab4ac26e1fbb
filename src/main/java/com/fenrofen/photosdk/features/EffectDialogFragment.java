package com.fenrofen.photosdk.features;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.fenrofen.photosdk.R;

/**
 * A full-screen dialog showing an effect's preview with Cancel and Save; Save hands the effect's result to
 * deliver. Subclasses add their controls under the preview.
 */
public abstract class EffectDialogFragment extends DialogFragment {
    protected ImageView preview;

    /** The picture the effect makes now. */
    protected abstract Bitmap result();

    protected abstract void deliver(Bitmap bitmap);

    protected void buildControls(LinearLayout controls) {
    }

    protected static void show(FragmentActivity activity, EffectDialogFragment dialog) {
        dialog.show(activity.getSupportFragmentManager(), dialog.getClass().getSimpleName());
    }

    protected void refresh() {
        if (preview != null) preview.setImageBitmap(result());
    }

    protected TextView button(CharSequence label, View.OnClickListener onClick) {
        TextView view = new TextView(requireContext());
        view.setText(label);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setPadding(32, 32, 32, 32);
        view.setOnClickListener(onClick);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the pictures live in fields only: a dialog restored without them closes
        if (savedInstanceState != null) dismissAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        LinearLayout bar = new LinearLayout(requireContext());
        TextView cancel = button(getString(R.string.sdk_cancel), v -> dismissAllowingStateLoss());
        cancel.setId(R.id.sdk_effect_cancel);
        TextView save = button(getString(R.string.sdk_save), v -> {
            deliver(result());
            dismissAllowingStateLoss();
        });
        save.setId(R.id.sdk_effect_save);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(save, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        preview = new ImageView(requireContext());
        preview.setId(R.id.sdk_effect_preview);
        preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(preview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout controls = new LinearLayout(requireContext());
        controls.setOrientation(LinearLayout.VERTICAL);
        buildControls(controls);
        root.addView(controls);
        refresh();
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
