package com.fenrofen.photosdk.photomain;

import ja.burhanrashid52.photoeditor.ViewType;

/** Editor events: views (brush strokes) added or removed, and the start and end of a change. */
public interface OnPhotoEditorListener {
    void onAddViewListener(ViewType viewType, int numberOfAddedViews);

    void onRemoveViewListener(int numberOfAddedViews);

    void onRemoveViewListener(ViewType viewType, int numberOfAddedViews);

    void onStartViewChangeListener(ViewType viewType);

    void onStopViewChangeListener(ViewType viewType);
}
