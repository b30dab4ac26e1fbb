/*
 * Applies LiveData values to a fragment or activity held as a plain Object, casting both the
 * target and the value according to kind. FOLDER diffs a new album list into the folder fragment's
 * adapter. MYCREATE passes a Boolean to MyCreateActivity's toolbar visibility. Every other kind
 * passes a String price to StorePremiumActivity.
 */
package com.albevio.addtextphoto.ui.imagechoose.fragment;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;

import com.albevio.addtextphoto.ui.imagechoose.adapter.PictureFolderAdapter;
import com.albevio.addtextphoto.ui.mycreative.MyCreateActivity;
import com.albevio.addtextphoto.ui.store.StorePremiumActivity;

import diff.DiffCallback;

import java.util.List;

// Shared observer; kind selects which target receives the value
public final class LiveDataObserver implements Observer {

    public final int kind;

    public final Object target;

    public LiveDataObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object result) {
        switch (kind) {
            case FOLDER:
                FolderImageFragment folderImageFragment = (FolderImageFragment) target;
                List albums = (List) result;
                PictureFolderAdapter mAdapter = folderImageFragment.adapter;
                // The diff is computed before the adapter's list is cleared, because it compares
                // the incoming albums against that list's current contents; clearing first would
                // leave nothing to compare against.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(albums, mAdapter.albums));
                List items = mAdapter.albums;
                items.clear();
                items.addAll(albums);
                diffResult.dispatchUpdatesTo(mAdapter);
                // The list returns to the top after every folder update.
                folderImageFragment.rcFolderImage.scrollToPosition(0);
                break;
            case MYCREATE:
                MyCreateActivity myCreateActivity = (MyCreateActivity) target;
                MyCreateActivity.setToolbarVisible(myCreateActivity, (Boolean) result);
                break;
            // Any kind other than 0 or 1 lands here, so target must then be a StorePremiumActivity
            // and result a String, or the casts throw.
            default:
                StorePremiumActivity storePremiumActivity = (StorePremiumActivity) target;
                StorePremiumActivity.setOneTimePrice(storePremiumActivity, (String) result);
                break;
        }
    }

    public static final int FOLDER = 0;

    public static final int MYCREATE = 1;
}
