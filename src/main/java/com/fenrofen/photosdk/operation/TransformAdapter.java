package com.fenrofen.photosdk.operation;

import java.util.Arrays;

import static com.fenrofen.photosdk.operation.OperationType.*;

/** The tools for the selected collage piece. */
public class TransformAdapter extends ToolListAdapter {
    public interface OnPieceFuncItemSelected {
        void onPieceFuncSelected(OperationType operationType);
    }

    private final OnPieceFuncItemSelected listener;

    public TransformAdapter(OnPieceFuncItemSelected listener) {
        super(Arrays.asList(REPLACE, FILTER, CROP, ROTATE, H_FLIP, V_FLIP));
        this.listener = listener;
    }

    @Override
    void onTool(OperationType type) {
        listener.onPieceFuncSelected(type);
    }
}
