package com.fenrofen.photosdk.operation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.fenrofen.photosdk.operation.OperationType.*;

/** The main tool row: the collage's tools, or the photo editor's (beauty only when asked for). */
public class EditorOperationAdapter extends ToolListAdapter {
    public interface OnItemSelected {
        void onToolSelected(OperationType toolType);
    }

    private final OnItemSelected listener;

    public EditorOperationAdapter(OnItemSelected listener, boolean isCollage) {
        super(isCollage ? Arrays.asList(LAYOUT, BORDER, RATIO, FILTER, TEXT, STICKER, BACKGROUND)
                : editorTools(false));
        this.listener = listener;
    }

    public EditorOperationAdapter(OnItemSelected listener, boolean showBeauty, int mode) {
        super(editorTools(showBeauty));
        this.listener = listener;
    }

    private static List<OperationType> editorTools(boolean showBeauty) {
        List<OperationType> tools = new ArrayList<>(Arrays.asList(BRUSH, TEXT, STICKER, CROP, FILTER, ADJUST,
                OVERLAY, INSTA, SPLASH, BLUR, MOSAIC, COLOR));
        if (showBeauty) tools.add(BEAUTY);
        return tools;
    }

    @Override
    void onTool(OperationType type) {
        listener.onToolSelected(type);
    }
}
