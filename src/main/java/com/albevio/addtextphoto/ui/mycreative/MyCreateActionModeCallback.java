package com.albevio.addtextphoto.ui.mycreative;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.utils.DialogHelper;

import app.ui.mycreative.DeleteSelectedClickListener;

/**
 * The selection of My creative: the toolbar gives way to the action mode, whose title counts the selected
 * pictures; its delete item asks for confirmation, then DeleteSelectedClickListener deletes them. Closing the
 * mode ends the selection.
 */
public class MyCreateActionModeCallback implements ActionMode.Callback {
    private final MyCreateActivity activity;

    public MyCreateActionModeCallback(MyCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        menu.add(Menu.NONE, R.id.action_delete, Menu.NONE, R.string.lbl_delete)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        activity.viewModel.toolbarVisible.setValue(false);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        if (item.getItemId() != R.id.action_delete) {
            return false;
        }
        if (!activity.adapter.getListFileSelected().isEmpty()) {
            DialogHelper.showDeleteConfirmDialog(activity, activity.getString(R.string.lbl_delete),
                    activity.getString(R.string.lbl_confirm_delete), new DeleteSelectedClickListener(activity));
        }
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        activity.actionMode = null;
        activity.adapter.clearSelection();
        activity.viewModel.toolbarVisible.setValue(true);
    }

    /** The screen that holds the selection. */
    public interface MyCreateSelectionListener {
    }
}
