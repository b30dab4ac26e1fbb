package com.albevio.addtextphoto.utils;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import picker.SelectionDialog;

/**
 * Holds the selection dialog and its item list together; this class declares no methods of its
 * own.
 */
public final class ListSelectionCallback implements MaterialDialog.d_2 {
    public final SelectionDialog dialog;
    public final List items;

    public ListSelectionCallback(SelectionDialog dialog, List items) {
        this.dialog = dialog;
        this.items = items;
    }
}
