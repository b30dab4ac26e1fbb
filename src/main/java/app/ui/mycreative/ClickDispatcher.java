/*
 * Click listener with two jobs selected by an integer type. Type 0 treats the wrapped listener as
 * a PhotoMenuClickListener and the payload as a Photo, and asks that screen's view model to delete
 * the photo. Any other type runs the wrapped listener and then dismisses the payload as a
 * MaterialDialog. A payload of the wrong class for its type fails with ClassCastException on
 * click.
 */
package app.ui.mycreative;

import android.os.Build;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.albevio.addtextphoto.data.db.entity.Photo;

import java.util.Collections;

public final class ClickDispatcher implements View.OnClickListener {
    public final int type;
    public final View.OnClickListener listener;
    public final Object payload;

    public ClickDispatcher(View.OnClickListener onClickListener, Object obj, int type) {
        this.type = type;
        this.listener = onClickListener;
        this.payload = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.payload;
        View.OnClickListener onClickListener = this.listener;
        switch (i) {
            case 0:
                PhotoMenuClickListener photoMenuClickListener = (PhotoMenuClickListener) onClickListener;
                Photo photo = (Photo) obj;
                // API 29 alone uses the single-photo delete; every other level goes through the
                // list delete with a one-element list.
                if (Build.VERSION.SDK_INT == 29) {
                    photoMenuClickListener.activity.viewModel.deletePhoto(photo);
                    return;
                } else {
                    photoMenuClickListener.activity.viewModel.deletePhotos(Collections.singletonList(photo));
                    return;
                }
            default:
                MaterialDialog materialDialog = (MaterialDialog) obj;
                // The wrapped listener runs before the dialog is dismissed, so it still sees the
                // dialog open.
                onClickListener.onClick(view);
                materialDialog.dismiss();
                return;
        }
    }
}
