package com.fenrofen.photosdk.features.addtext;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;

import com.fenrofen.photosdk.R;

/**
 * Typing a text for a text sticker: the text field, a row of colours and Done. Done hands the properties to
 * the TextEditor; Back (from the field) or Cancel calls onBackButton.
 */
public class TextEditorDialogFragment extends dialog.TextEntryDialog {
    public static final String TAG = "TextEditorDialogFragment";
    private static final String[] COLORS = {"#FFFFFF", "#000000", "#F44336", "#FFEB3B", "#4CAF50", "#2196F3"};

    public interface TextEditor {
        void onDone(AddTextProperties properties);

        void onBackButton();
    }

    private AddTextProperties properties = AddTextProperties.getDefaultProperties();
    private TextEditor textEditor;
    private CustomEditText editText;
    private LinearLayout toolbar;
    private boolean done;

    public static TextEditorDialogFragment show(AppCompatActivity activity) {
        return show(activity, AddTextProperties.getDefaultProperties());
    }

    public static TextEditorDialogFragment show(AppCompatActivity activity, AddTextProperties properties) {
        TextEditorDialogFragment fragment = new TextEditorDialogFragment();
        fragment.properties = properties;
        fragment.show(activity.getSupportFragmentManager(), TAG);
        return fragment;
    }

    public void setOnTextEditorListener(TextEditor textEditor) {
        this.textEditor = textEditor;
    }

    /** Keeps the colour row above the keyboard. */
    public void updateAddTextBottomToolbarHeight(int height) {
        if (toolbar != null) toolbar.setPadding(0, 0, 0, Math.max(0, height));
    }

    public void dismissAndShowSticker() {
        if (!done && textEditor != null) textEditor.onBackButton();
        done = true;
        dismissAllowingStateLoss();
    }

    WindowInsetsCompat applyInsets(View view, WindowInsetsCompat insets) {
        updateAddTextBottomToolbarHeight(insets.getInsets(WindowInsetsCompat.Type.ime()).bottom);
        return insets;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xCC000000);
        TextView doneView = new TextView(requireContext());
        doneView.setId(R.id.sdk_add_text_done);
        doneView.setText(R.string.sdk_done);
        doneView.setTextColor(Color.WHITE);
        doneView.setPadding(32, 32, 32, 32);
        doneView.setOnClickListener(v -> finish());
        root.addView(doneView);
        editText = new CustomEditText(requireContext(), null);
        editText.setId(R.id.sdk_add_text_input);
        editText.setDialogFragment(this);
        inputField = editText;
        editText.setText(properties.getText());
        editText.setTextColor(properties.getTextColor());
        root.addView(editText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        toolbar = new LinearLayout(requireContext());
        for (String color : COLORS) {
            View swatch = new View(requireContext());
            swatch.setBackgroundColor(Color.parseColor(color));
            swatch.setOnClickListener(v -> {
                properties.setTextColor(Color.parseColor(color));
                editText.setTextColor(properties.getTextColor());
            });
            toolbar.addView(swatch, new LinearLayout.LayoutParams(0, 96, 1));
        }
        root.addView(toolbar);
        ViewCompat.setOnApplyWindowInsetsListener(root, new AddTextCallbacks(this));
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    private void finish() {
        String text = editText.getText() == null ? "" : editText.getText().toString().trim();
        if (text.isEmpty()) {
            dismissAndShowSticker();
            return;
        }
        properties.setText(text);
        done = true;
        if (textEditor != null) textEditor.onDone(properties);
        dismissAllowingStateLoss();
    }

    @Override
    public void onCancel(@NonNull android.content.DialogInterface dialog) {
        super.onCancel(dialog);
        dismissAndShowSticker();
    }

    /** After the input was cleared, the text kept for the sticker follows it. */
    @Override
    public void refreshInput() {
        properties.setText(editText.getText() == null ? "" : editText.getText().toString());
    }
}
