/*
 * Click listener bound to one list position. The retry button calls the fragment's prepareDownload
 * for that position, the update button opens the premium store, and clicks from any other view id
 * do nothing.
 */
package app.shop.listener;

import android.view.View;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.ui.store.ShopFragment;

public final class RetryClickListener implements View.OnClickListener {
    public final ShopFragment fragment;
    public final int position;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ShopFragment fragment = this.fragment;
        if (view.getId() == R.id.btn_retry) {
            fragment.prepareDownload(position);
        } else if (view.getId() == R.id.btn_update) {
            fragment.listener.openStorePremium();
        }
    }

    public RetryClickListener(ShopFragment shopFragment, int i) {
        this.fragment = shopFragment;
        this.position = i;
    }
}
