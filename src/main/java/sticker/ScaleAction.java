package sticker;

import android.view.MotionEvent;

/** Icon action that scales and turns the selected sticker around its centre while dragged. */
public class ScaleAction implements StickerIcon.Action {

    @Override
    public void onActionDown(StickerView2 view, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView2 view, MotionEvent event) {
        view.zoomAndRotateCurrentSticker(event);
    }

    @Override
    public void onActionUp(StickerView2 view, MotionEvent event) {
        view.notifyStickerSelected();
    }
}
