/*
 * Supplies two unrelated callbacks from one object: a tab label builder for a TabLayoutMediator
 * and an RxJava source that sets the device wallpaper. owner and data are cast differently by each
 * callback, so an instance only works in the role it was built for. The wallpaper work runs
 * entirely inside subscribe, so the caller's subscribeOn scheduler decides which thread decodes
 * the image and calls WallpaperManager.
 */
package app.ui.mycreative;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.widget.TextView;

import app.base.BaseActivity2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.GroupFontItem;
import com.albevio.addtextphoto.data.db.entity.Photo;
import com.albevio.addtextphoto.ui.mycreative.MyCreateActivity;
import com.albevio.photoeditor.fragment.font.MoreFontActivity;

import java.io.IOException;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Serves two roles chosen by the caller. With a MoreFontActivity and a list of GroupFontItem it
 * sets up tabs. With any screen and a Photo it sets the wallpaper. A mismatched pair fails
 * with ClassCastException.
 */
public final class TabAndWallpaperHandler implements ObservableOnSubscribe, TabLayoutMediator.TabConfigurationStrategy {
    public final BaseActivity2 owner;
    public final Object data;

    public TabAndWallpaperHandler(BaseActivity2 baseActivity2, Object obj) {
        this.owner = baseActivity2;
        this.data = obj;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tabItem, int position) {
        MoreFontActivity activity = (MoreFontActivity) this.owner;
        List categoryList = (List) data;
        int i = MoreFontActivity.DEFAULT_INDEX;
        // Each tab inflates custom_tab fresh and keeps only its tv_custom text view as the tab's
        // custom view.
        TextView textView = (TextView) LayoutInflater.from(activity).inflate(R.layout.custom_tab, null).findViewById(R.id.tv_custom);
        // position indexes the list directly, so the pager must have no more pages than there are
        // categories.
        textView.setText(((GroupFontItem)categoryList.get(position)).getCateFont());
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        tabItem.setCustomView(textView);
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) throws IOException {
        BaseActivity2 context = this.owner;
        Photo photo = (Photo) data;
        int i = MyCreateActivity.DEFAULT_CODE;
        // If the URI cannot be opened, the IOException leaves subscribe, and Observable.create
        // delivers it to the subscriber's error consumer.
        Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), photo.getContentUri());
        WallpaperManager instance = WallpaperManager.getInstance(context.getApplicationContext());
        // The wallpaper is reset to the system default before the new bitmap is set, so a failing
        // setBitmap leaves the default in place.
        instance.clear();
        instance.setBitmap(bitmap);
        // Emits true once and then completes, so subscribers receive exactly one item.
        emitter.onNext(true);
        emitter.onComplete();
    }
}
