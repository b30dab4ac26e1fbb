package app.ui.callback;

import editor.DrawingView;
import editor.EditorHost;
import model.StoreItem;
import app.shop.callback.FontSelectListener;
import editor.EditorController;

public final class BrushColorPickListener implements FontSelectListener {

    @Override
    public void onSelect(StoreItem item, boolean isSelectedMode) {
        // Acts only on a selection. With no drawing view the color is dropped, since nothing else
        // stores it.
        if (isSelectedMode) {
            EditorHost host = EditorController.getInstance().host;
            DrawingView drawingView = host.drawingView;
            if (drawingView != null) {
                drawingView.setBrushColor(item.color);
            }
        }
    }

}
