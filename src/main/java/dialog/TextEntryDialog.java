package dialog;

import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog with one text input: the photo SDK's clear-text action (DialogClickListener kind 1)
 * empties {@link #inputField} and then asks the dialog to refresh what depends on it.
 */
public abstract class TextEntryDialog extends DialogFragment {
    public EditText inputField;

    public abstract void refreshInput();
}
