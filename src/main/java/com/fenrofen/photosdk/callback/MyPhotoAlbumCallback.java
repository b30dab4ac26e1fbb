/*
 * Turns a contextual action mode into listener calls for a photo album. Creating the mode inflates
 * the action menu, the delete and share items go to the listener, and prepare and destroy events
 * are passed on unchanged. The listener is optional: when it is null, every event except menu
 * creation is ignored.
 */
package com.fenrofen.photosdk.callback;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;

import com.fenrofen.photosdk.R;

public class MyPhotoAlbumCallback implements ActionMode.Callback {
    private ActionModeListener listener;

    public MyPhotoAlbumCallback(ActionModeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_delete) {
            if (listener != null) {
                listener.onActionDelete();
            }
        } else if (itemId == R.id.action_share) {
            if (listener != null) {
                listener.onActionShare();
            }
        }
        // Returning false reports the click as not consumed by this callback, even though the
        // listener has already been told about it.
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        if (listener != null) {
            listener.onDestroyActionMode();
        }
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        if (listener != null) {
            listener.onPrepareActionMode();
        }
        return false;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(R.menu.menu_photo_album_action, menu);
        // Returning true lets the action mode start; returning false would cancel it.
        return true;
    }

    public interface ActionModeListener {
        void onActionDelete();

        void onActionShare();

        void onDestroyActionMode();

        void onPrepareActionMode();
    }
}
