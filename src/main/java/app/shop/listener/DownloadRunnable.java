/*
 * Deferred task that, when run, shows a download dialog over the fragment's activity for the
 * fragment's pending download, with a callback built from the fragment and the stored position.
 */
package app.shop.listener;

import com.albevio.addtextphoto.ui.store.FontDownloadCallback;
import com.albevio.addtextphoto.ui.store.ShopFragment;
import com.albevio.addtextphoto.utils.DialogHelper;

public final class DownloadRunnable implements Runnable {
    public final ShopFragment fragment;
    public final int position;

    @Override // java.lang.Runnable
    public final void run() {
        ShopFragment fragment = this.fragment;
        // requireActivity() throws IllegalStateException if the fragment is detached, so this must
        // run while it is attached.
        DialogHelper.showDownloadDialog(fragment.requireActivity(), fragment.itemDownload,
                new FontDownloadCallback(fragment, position));
    }

    public DownloadRunnable(ShopFragment shopFragment, int i) {
        this.fragment = shopFragment;
        this.position = i;
    }
}
