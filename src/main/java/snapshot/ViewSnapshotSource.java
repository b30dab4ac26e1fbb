package snapshot;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Emits a picture of a view as it is drawn on screen, drawn scale times larger so that it stays
 * sharp when placed on a large photo. Must run on the main thread.
 */
public final class ViewSnapshotSource implements ObservableOnSubscribe<Bitmap> {

    public final View view;
    public final int scale;

    public ViewSnapshotSource(View view, int scale) {
        this.view = view;
        this.scale = Math.max(1, scale);
    }

    @Override
    public void subscribe(ObservableEmitter<Bitmap> emitter) {
        if (view == null) {
            emitter.onError(new IllegalStateException("Nothing to capture"));
            return;
        }
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        int width = Math.max(1, view.getWidth()), height = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width * scale, height * scale, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(scale, scale);
        view.draw(canvas);
        emitter.onNext(bitmap);
        emitter.onComplete();
    }
}
