/*
 * Runs when the source image gets a new bitmap. It resets the filter view to PhotoFilter.NONE with
 * no custom effect and requests a render. It then gives the filter view the new bitmap and clears
 * isInitialized.
 */
package com.albevio.photoeditor;

import android.graphics.Bitmap;

import editor.FilterView;

public final class NoneFilterBitmapListener implements SourceImageView.BitmapListener {

    public final PhotoEditorView editorView;

    public NoneFilterBitmapListener(PhotoEditorView editorView) {
        this.editorView = editorView;
    }

    public final void onBitmapChanged(Bitmap newBitmap) {
        FilterView filterView = editorView.filterView;
        filterView.currentEffect = PhotoFilter.NONE;
        filterView.customEffect = null;
        filterView.requestRender();
        // This reads the same field as above, so both steps act on one FilterView; the render
        // request comes before the bitmap swap.
        FilterView sourceFilterView = editorView.filterView;
        sourceFilterView.sourceBitmap = newBitmap;
        sourceFilterView.isInitialized = false;
    }
}
