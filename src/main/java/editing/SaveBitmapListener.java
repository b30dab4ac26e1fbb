package editing;

import android.graphics.Bitmap;

/** Result of saving the filtered picture. */
public interface SaveBitmapListener {
    void onBitmapReady(Bitmap bitmap);

    void onFailure(Exception e);
}
