/*
 * Action mode callback that removes every menu item when the mode is created and prepared, yet
 * returns true so the mode still starts with an empty menu. Item clicks are never handled, and
 * null menus are skipped.
 */
package app.ui.callback;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

public final class EmptyActionModeCallback implements ActionMode.Callback {
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        if (menu != null) {
            menu.clear();
        }
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        if (menu != null) {
            menu.clear();
        }
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {

    }
}
