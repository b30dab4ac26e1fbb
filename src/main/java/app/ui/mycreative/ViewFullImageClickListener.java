/*
 * Click handler with two roles picked by type. Type 0 deletes the full-image screen's current
 * photo through its view model, using the single-photo call on API 29 and a one-element list on
 * other levels. Any other type treats target as a font group fragment and shows a rewarded ad only
 * when the clicked view is the retry button.
 */
package app.ui.mycreative;

import android.os.Build;
import android.view.View;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.ui.mycreative.ViewFullImageActivity;
import com.albevio.photoeditor.fragment.font.DetailGroupFontFragment;

import java.util.Collections;

public final class ViewFullImageClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ViewFullImageClickListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                ViewFullImageActivity viewFullImageActivity = (ViewFullImageActivity) obj;
                if (Build.VERSION.SDK_INT == 29) {
                    // currentPhoto is set by the page-change listener, so the photo deleted is the
                    // one last selected in the pager.
                    viewFullImageActivity.viewModel.deletePhoto(viewFullImageActivity.currentPhoto);
                    return;
                } else {
                    viewFullImageActivity.viewModel.deletePhotos(Collections.singletonList(viewFullImageActivity.currentPhoto));
                    return;
                }
            default:
                DetailGroupFontFragment detailGroupFontFragment = (DetailGroupFontFragment) obj;
                int i2 = DetailGroupFontFragment.DEFAULT_INDEX;
                detailGroupFontFragment.getClass();
                // Clicks on any other view routed to this listener are ignored.
                if (view.getId() == R.id.btn_retry) {
                    detailGroupFontFragment.showRewardAd();
                    return;
                }
                return;
        }
    }
}
