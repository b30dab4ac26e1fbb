/*
 * A RelativeLayout that stacks four layers over one image. The layers are the source image, a
 * hidden FilterView for effects, a StickerView2 for stickers and text, and a hidden DrawingView
 * for brush strokes. Each overlay is aligned to all four edges of the source view (id 1), so all
 * layers share its bounds. A filter is applied by giving the FilterView a bitmap and an effect and
 * requesting a render; saveFilter then copies the rendered result back into the source view. The
 * adjustToSource flag decides whether the filter bitmap follows the source through a bitmap
 * listener or is copied on each setFilterEffect call.
 */
package com.albevio.photoeditor;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;


import com.albevio.addtextphoto.R;

import java.util.Arrays;

import editor.BitmapCallback;
import editor.DrawingView;
import editor.FilterView;
import editing.ImageEffect;
import editor.StickerEventListener;

import editor.ColorViewModel;

import sticker.ScaleAction;
import sticker.StickerIcon;
import sticker.StickerItem;
import sticker.StickerView2;

public class PhotoEditorView extends RelativeLayout {

    /**
     * Bottom layer; its id is the anchor for every other layer's alignment rules.
     */
    public SourceImageView sourceView;
    /**
     * Only stored by its setter; nothing in this class reads it.
     */
    public ColorViewModel mainModifyModel;

    /**
     * Read from XML and false by default. When true, the source view pushes each new bitmap into
     * the filter view, and setFilterEffect does not copy it.
     */
    public boolean adjustToSource;

    /**
     * Hidden until a setFilterEffect call and hidden again once saveFilter has captured its
     * output.
     */
    public FilterView filterView;

    /**
     * Top layer, created hidden.
     */
    public DrawingView brushDrawingView;
    public StickerView2 stickerView;

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        sourceView = new SourceImageView(getContext());
        // The ALIGN_* rules below refer to id 1, so changing it detaches the overlays from the
        // image.
        sourceView.setId(1);
        sourceView.setAdjustViewBounds(true);
        LayoutParams sourceParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // With null attrs no drawable is loaded and adjustToSource stays false.
        if (attrs != null) {
            // The styled array holds the source drawable and the adjust flag.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PhotoEditorView);
            Drawable drawable = a.getDrawable(R.styleable.PhotoEditorView_photo_source);

            if (drawable != null) {
                sourceView.setImageDrawable(drawable);
            }
            // Read before recycle, since the TypedArray must not be used after it is recycled.
            adjustToSource = a.getBoolean(R.styleable.PhotoEditorView_photo_adjust_source, false);
            a.recycle();
            // The new params have the same MATCH_PARENT by WRAP_CONTENT size as the defaults, so
            // the flag leaves the source layout as it was.
            if (adjustToSource) {
                sourceParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }

        sourceParams.addRule(CENTER_IN_PARENT, TRUE);

        filterView = new FilterView(getContext());
        filterView.setId(2);
        filterView.setVisibility(GONE);
        LayoutParams filterParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        filterParams.addRule(CENTER_IN_PARENT, TRUE);
        // With all four edges pinned to view 1, the filter view covers exactly the source image's
        // bounds.
        filterParams.addRule(ALIGN_TOP, 1);
        filterParams.addRule(ALIGN_BOTTOM, 1);
        filterParams.addRule(ALIGN_LEFT, 1);
        filterParams.addRule(ALIGN_RIGHT, 1);

        // The listener is only installed here, so with the flag off the filter view's bitmap
        // changes only inside setFilterEffect.
        if (adjustToSource) {
            sourceView.bitmapListener = new NoneFilterBitmapListener(this);
        }

        stickerView = new StickerView2(getContext());
        stickerView.setId(3);
        LayoutParams stickerParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        stickerParams.addRule(CENTER_IN_PARENT, TRUE);
        stickerParams.addRule(ALIGN_TOP, 1);
        stickerParams.addRule(ALIGN_BOTTOM, 1);
        stickerParams.addRule(ALIGN_LEFT, 1);
        stickerParams.addRule(ALIGN_RIGHT, 1);
        // Transparent so the source and filter layers beneath show through around stickers.
        stickerView.setBackgroundColor(Color.TRANSPARENT);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        // The delete icon only serves to measure the minimum scale width
        StickerItem clearIcon = new StickerIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_icoptionclear), 0);
        // Stickers cannot be scaled below 1.3 times the clear icon's width; a 48 px icon gives a
        // minimum of 62.4 px.
        stickerView.setMinScaleWidth(clearIcon.getWidth()*1.3f);
        stickerView.locked = false;
        stickerView.invalidate();
        stickerView.constrained = true;
        stickerView.postInvalidate();
        // The listener is given this view, so sticker events can reach the other layers.
        stickerView.stickerListener = new StickerEventListener(this);

        brushDrawingView = new DrawingView(getContext());
        brushDrawingView.setVisibility(GONE);
        brushDrawingView.setId(4);
        LayoutParams brushParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        brushParams.addRule(CENTER_IN_PARENT, TRUE);
        brushParams.addRule(ALIGN_TOP, 1);
        brushParams.addRule(ALIGN_BOTTOM, 1);
        brushParams.addRule(ALIGN_LEFT, 1);
        brushParams.addRule(ALIGN_RIGHT, 1);

        // The order of addView sets drawing order: source at the bottom, then filter, then
        // stickers, with the brush layer on top.
        addView(sourceView, sourceParams);
        addView(filterView, filterParams);
        addView(stickerView, stickerParams);
        addView(brushDrawingView, brushParams);
    }

    public DrawingView getBrushDrawingView() {
        return brushDrawingView;
    }

    public ImageView getSource() {
        return sourceView;
    }

    /**
     * Once saveFilter has finished, this returns the filtered image, because saveFilter sets that
     * bitmap on the source view.
     */
    public Bitmap getSourceBitmap() {
        return sourceView.getBitmap();
    }

    public StickerView2 getStickerView() {
        return stickerView;
    }

    public void setMainModifyModel(ColorViewModel mainModifyModel) {
        this.mainModifyModel = mainModifyModel;
    }

    /**
     * Shows the filter view and sets a built-in effect. It clears any custom effect and requests a
     * render.
     */
    public void setFilterEffect(final PhotoFilter filterType) {
        filterView.setVisibility(VISIBLE);

        // With the flag off, the current source bitmap is copied in and isInitialized is cleared,
        // so each call filters what the source shows now.
        if (!adjustToSource) {
            filterView.sourceBitmap = sourceView.getBitmap();
            filterView.isInitialized = false;
        }
        filterView.currentEffect = filterType;
        // Clears any custom filter set by the ImageEffect overload.
        filterView.customEffect = null;
        filterView.requestRender();
    }

    /**
     * If a filter is showing, installs a save callback, sets isSaveImage and requests a render;
     * the filtered bitmap comes back through that callback. If the filter view is hidden, the
     * caller gets the current source bitmap at once, before this method returns.
     */
    public final void saveFilter(@NonNull final BitmapCallback callback) {
        if (filterView.getVisibility() == VISIBLE) {
            filterView.saveCallback = new BitmapCallback() {
                @Override
                public void onBitmapReady(Bitmap saveBitmap) {
                    Log.e("PhotoEditorView", "saveFilter: "+saveBitmap );
                    // The source gets the filtered bitmap before the filter layer is hidden, so
                    // hiding it reveals the same image; the caller is told last.
                    sourceView.setImageBitmap(saveBitmap);
                    filterView.setVisibility(GONE);
                    callback.onBitmapReady(saveBitmap);
                }

                @Override
                public void onFailure(Exception e) {
                    callback.onFailure(e);
                }
            };
            // The filtered bitmap is captured on the next render pass
            filterView.isSaveImage = true;
            filterView.requestRender();
        } else {
            // No filter is showing, so the unchanged source bitmap is the result.
            callback.onBitmapReady(sourceView.getBitmap());
        }
    }

    /**
     * Sets four sticker icons for text: clear removes, scale uses ScaleAction, edit edits and
     * reset resets the current sticker. Each icon takes a drawable and an int argument; the list
     * order is clear, scale, edit, reset.
     */
    public void setIconForText(final Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        StickerIcon delete = new StickerIcon(ContextCompat.getDrawable(context, R.drawable.ic_icoptionclear), 0);
        delete.action = (view, event) -> view.removeCurrentSticker();
        StickerIcon move = new StickerIcon(ContextCompat.getDrawable(context, R.drawable.ic_icoptionscale), 3);
        move.action = new ScaleAction();
        StickerIcon edit = new StickerIcon(ContextCompat.getDrawable(context, R.drawable.ic_icoptionedittext), 1);
        edit.action = (view, event) -> view.editCurrentSticker();
        StickerIcon reset = new StickerIcon(ContextCompat.getDrawable(context, R.drawable.ic_icoptionreset), 2);
        reset.action = (view, event) -> view.resetCurrentSticker();
        stickerView.setIcons(Arrays.asList(delete, move, edit, reset));
    }

    /**
     * Same four-icon set as for text, except the edit icon is replaced by a symmetry icon that
     * flips the current sticker.
     */
    public void setIconForSticker(final Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        StickerIcon delete = new StickerIcon(ContextCompat.getDrawable(context, R.drawable.ic_icoptionclear), 0);
        delete.action = (view, event) -> view.removeCurrentSticker();
        StickerIcon move = new StickerIcon(ContextCompat.getDrawable(context, R.drawable.ic_icoptionscale), 3);
        move.action = new ScaleAction();
        StickerIcon flip = new StickerIcon(ContextCompat.getDrawable(context, R.drawable.ic_icoptionsymmetry), 1);
        flip.action = (view, event) -> view.flipCurrentSticker();
        StickerIcon reset = new StickerIcon(ContextCompat.getDrawable(context, R.drawable.ic_icoptionreset), 2);
        reset.action = (view, event) -> view.resetCurrentSticker();
        stickerView.setIcons(Arrays.asList(delete, move, flip, reset));
    }

    /**
     * Shows the filter view and sets a custom ImageEffect, copying the source bitmap in when
     * adjustToSource is off, then requests a render.
     */
    public void setFilterEffect(final ImageEffect filter) {
        filterView.setVisibility(VISIBLE);
        if (!adjustToSource) {
            filterView.sourceBitmap = sourceView.getBitmap();
            filterView.isInitialized = false;
        }
        // currentEffect is not touched here, so the last built-in PhotoFilter stays set alongside
        // the custom effect.
        filterView.customEffect = filter;
        filterView.requestRender();
    }

}
