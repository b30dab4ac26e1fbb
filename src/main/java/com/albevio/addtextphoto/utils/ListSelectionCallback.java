/*
 * Connects a single-choice MaterialDialog list to a SelectionDialog by looking up the chosen row
 * in its own item list.
 */
package com.albevio.addtextphoto.utils;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.albevio.addtextphoto.data.db.entity.FontItem;

import java.util.List;

import picker.SelectionDialog;

public final class ListSelectionCallback implements MaterialDialog.ListCallbackSingleChoice {
    public final SelectionDialog dialog;
    /**
     * Must hold FontItem objects in the same order as the dialog's rows. The row index selects the
     * entry, and a non-FontItem entry fails the cast.
     */
    public final List items;

    public ListSelectionCallback(SelectionDialog dialog, List items) {
        this.dialog = dialog;
        this.items = items;
    }

    /** Hands the chosen font and its index to the dialog's owner; true keeps the choice. */
    @Override
    public boolean onSelection(MaterialDialog materialDialog, View itemView, int which, CharSequence text) {
        dialog.onSelectedItem((FontItem) items.get(which), which);
        return true;
    }
}
