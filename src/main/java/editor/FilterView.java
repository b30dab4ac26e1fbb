package editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;

import com.albevio.photoeditor.PhotoFilter;

import editing.ImageEffect;
import ja.burhanrashid52.photoeditor.CustomEffect;
import ja.burhanrashid52.photoeditor.ImageFilterView;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The filter layer of PhotoEditorView. The photo editor library's GL filter view does the
 * rendering; it is created on the first render, so an editor that never filters starts no GL
 * thread. currentEffect / customEffect pick the filter, sourceBitmap is the input (read again
 * while isInitialized is false), and isSaveImage asks for the filtered bitmap in saveCallback.
 */
public class FilterView extends FrameLayout {

    public PhotoFilter currentEffect = PhotoFilter.NONE;
    public ImageEffect customEffect;
    public Bitmap sourceBitmap;
    public boolean isInitialized;
    public boolean isSaveImage;
    public BitmapCallback saveCallback;
    private ImageFilterView glView;

    public FilterView(Context context) {
        super(context);
    }

    public void requestRender() {
        if (glView == null) {
            glView = new ImageFilterView(getContext());
            addView(glView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (!isInitialized && sourceBitmap != null) {
            glView.setSourceBitmap$photoeditor_release(sourceBitmap);
            isInitialized = true;
        }
        if (customEffect != null) {
            glView.setFilterEffect$photoeditor_release(toCustomEffect(customEffect));
        } else {
            glView.setFilterEffect$photoeditor_release(toLibraryFilter(currentEffect));
        }
        if (isSaveImage) {
            isSaveImage = false;
            final BitmapCallback callback = saveCallback;
            Object result = glView.saveBitmap$photoeditor_release(new Continuation<Bitmap>() {
                @Override
                public CoroutineContext getContext() {
                    return EmptyCoroutineContext.INSTANCE;
                }

                @Override
                public void resumeWith(Object value) {
                    post(() -> deliver(callback, value));
                }
            });
            if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) deliver(callback, result);
        }
    }

    private static void deliver(BitmapCallback callback, Object value) {
        if (callback == null) return;
        if (value instanceof Bitmap) callback.onBitmapReady((Bitmap) value);
        else callback.onFailure(new Exception("Filter failed: " + value));
    }

    static CustomEffect toCustomEffect(ImageEffect effect) {
        CustomEffect.Builder builder = new CustomEffect.Builder(effect.effectName);
        for (java.util.Map.Entry<String, Object> e : effect.parameters.entrySet()) builder.setParameter(e.getKey(), e.getValue());
        return builder.build();
    }

    /** The library's filter of the same name; GAMMA (app only) has none and renders unfiltered. */
    static ja.burhanrashid52.photoeditor.PhotoFilter toLibraryFilter(PhotoFilter filter) {
        try {
            return ja.burhanrashid52.photoeditor.PhotoFilter.valueOf(filter.name());
        } catch (RuntimeException e) {
            return ja.burhanrashid52.photoeditor.PhotoFilter.NONE;
        }
    }
}
