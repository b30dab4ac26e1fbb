package editing;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import editor.BitmapCallback;
import editor.EditorHost;
import ja.burhanrashid52.photoeditor.SaveSettings;

/**
 * Receives the picture with the filter baked in (PhotoEditorView.saveFilter) and hands it to the
 * listener; without transparency in the save settings it is flattened onto white first.
 */
public final class SaveFilterTask implements BitmapCallback {
    public final EditorHost editor;
    public final SaveSettings options;
    public final SaveBitmapListener listener;

    public SaveFilterTask(EditorHost editor, SaveSettings options, SaveBitmapListener listener) {
        this.editor = editor;
        this.options = options;
        this.listener = listener;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        if (bitmap == null) {
            listener.onFailure(new IllegalStateException("no filtered bitmap"));
            return;
        }
        if (!options.isTransparencyEnabled()) {
            Bitmap flat = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(flat);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(bitmap, 0, 0, null);
            bitmap = flat;
        }
        listener.onBitmapReady(bitmap);
    }

    @Override
    public void onFailure(Exception e) {
        listener.onFailure(e);
    }
}
