package com.fenrofen.photosdk.features.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.fenrofen.photosdk.stickerview.StickerView;

import java.util.ArrayList;
import java.util.List;

import aspectratio.AspectRatio;

/**
 * The collage: one piece per layout area with padding and rounded corners, stickers on top. While touch is
 * enabled a tap selects the piece under it (a second tap, or a tap between pieces, unselects); the selected
 * piece can be flipped, rotated or replaced.
 */
public class PuzzleView extends StickerView {
    public interface OnPieceSelectedListener {
        void onPieceSelected(PuzzlePiece puzzlePiece, int position);
    }

    public interface OnPieceUnSelectedListener {
        void onPieceUnSelected();
    }

    private final List<PuzzlePiece> pieces = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PuzzleLayout puzzleLayout;
    private PuzzlePiece handlingPiece, previousHandlingPiece;
    private OnPieceSelectedListener onPieceSelectedListener;
    private OnPieceUnSelectedListener onPieceUnSelectedListener;
    private boolean touchEnable = true, needDrawLine, needDrawOuterLine;
    private int lineSize = 4, lineColor = Color.WHITE, selectedLineColor = Color.YELLOW, handleBarColor = Color.YELLOW;
    private int animateDuration, backgroundResourceMode;
    private float piecePadding, pieceRadian, downX, downY;
    private AspectRatio aspectRatio = new AspectRatio(1, 1);

    public PuzzleView(Context context) {
        this(context, null);
    }

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public PuzzleLayout getPuzzleLayout() {
        return puzzleLayout;
    }

    public void setPuzzleLayout(PuzzleLayout layout) {
        puzzleLayout = layout;
        invalidate();
    }

    /** Takes the new layout's areas; the pieces keep their photos. */
    public void updateLayout(PuzzleLayout layout) {
        setPuzzleLayout(layout);
    }

    public List<PuzzlePiece> getPuzzlePieces() {
        return pieces;
    }

    public void addPiece(Bitmap bitmap) {
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        drawable.setAntiAlias(true);
        drawable.setFilterBitmap(true);
        pieces.add(new PuzzlePiece(drawable));
        invalidate();
    }

    public void addPieces(List<Bitmap> bitmaps) {
        for (Bitmap bitmap : bitmaps) addPiece(bitmap);
    }

    public PuzzlePiece getHandlingPiece() {
        return handlingPiece;
    }

    public void setHandlingPiece(PuzzlePiece piece) {
        handlingPiece = piece;
        invalidate();
    }

    public void setPreviousHandlingPiece(PuzzlePiece piece) {
        previousHandlingPiece = piece;
    }

    public void setOnPieceSelectedListener(OnPieceSelectedListener listener) {
        onPieceSelectedListener = listener;
    }

    public void setOnPieceUnSelectedListener(OnPieceUnSelectedListener listener) {
        onPieceUnSelectedListener = listener;
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    public void setNeedDrawLine(boolean need) {
        needDrawLine = need;
        invalidate();
    }

    public void setNeedDrawOuterLine(boolean need) {
        needDrawOuterLine = need;
        invalidate();
    }

    public void setLineSize(int size) {
        lineSize = size;
    }

    public void setLineColor(int color) {
        lineColor = color;
    }

    public void setSelectedLineColor(int color) {
        selectedLineColor = color;
    }

    public void setHandleBarColor(int color) {
        handleBarColor = color;
    }

    public void setAnimateDuration(int duration) {
        animateDuration = duration;
    }

    public float getPiecePadding() {
        return piecePadding;
    }

    public void setPiecePadding(float padding) {
        piecePadding = padding;
        if (puzzleLayout != null) puzzleLayout.setPadding(padding);
        invalidate();
    }

    public float getPieceRadian() {
        return pieceRadian;
    }

    public void setPieceRadian(float radian) {
        pieceRadian = radian;
        if (puzzleLayout != null) puzzleLayout.setRadian(radian);
        invalidate();
    }

    public AspectRatio getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(AspectRatio ratio) {
        aspectRatio = ratio;
        invalidate();
    }

    /** 0 a colour, 1 a drawable resource (gradient), 2 a bitmap (blurred photo). */
    public int getBackgroundResourceMode() {
        return backgroundResourceMode;
    }

    public void setBackgroundResourceMode(int mode) {
        backgroundResourceMode = mode;
    }

    public void reset() {
        pieces.clear();
        handlingPiece = null;
        previousHandlingPiece = null;
        invalidate();
    }

    private Bitmap handlingBitmap() {
        Drawable d = handlingPiece == null ? null : handlingPiece.getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    private void transformHandlingPiece(Matrix matrix) {
        Bitmap bitmap = handlingBitmap();
        if (bitmap == null) return;
        replace(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true), "");
    }

    public void flipHorizontally() {
        Matrix m = new Matrix();
        m.setScale(-1, 1);
        transformHandlingPiece(m);
    }

    public void flipVertically() {
        Matrix m = new Matrix();
        m.setScale(1, -1);
        transformHandlingPiece(m);
    }

    public void rotate(float degrees) {
        Matrix m = new Matrix();
        m.setRotate(degrees);
        transformHandlingPiece(m);
    }

    /** The selected piece shows the bitmap instead (nothing happens without a selection or a bitmap). */
    public void replace(Bitmap bitmap, String path) {
        if (handlingPiece == null || bitmap == null) return;
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        drawable.setAntiAlias(true);
        drawable.setFilterBitmap(true);
        handlingPiece.setDrawable(drawable);
        invalidate();
    }

    private void layoutPieces() {
        if (puzzleLayout == null) return;
        float w = getWidth(), h = getHeight(), half = piecePadding / 2;
        for (int i = 0; i < pieces.size(); i++) {
            PuzzlePiece piece = pieces.get(i);
            if (i >= puzzleLayout.getAreaCount()) {
                piece.area.setEmpty();
                continue;
            }
            RectF a = puzzleLayout.getArea(i);
            piece.area.set(a.left * w + (a.left == 0 ? piecePadding : half), a.top * h + (a.top == 0 ? piecePadding : half),
                    a.right * w - (a.right == 1 ? piecePadding : half), a.bottom * h - (a.bottom == 1 ? piecePadding : half));
        }
    }

    private void drawPieces(Canvas canvas, boolean withLines) {
        layoutPieces();
        for (PuzzlePiece piece : pieces) piece.draw(canvas, pieceRadian);
        if (!withLines) return;
        linePaint.setStrokeWidth(lineSize);
        if (needDrawLine || needDrawOuterLine) {
            linePaint.setColor(lineColor);
            for (PuzzlePiece piece : pieces) canvas.drawRoundRect(piece.area, pieceRadian, pieceRadian, linePaint);
        }
        if (handlingPiece != null) {
            linePaint.setColor(selectedLineColor);
            canvas.drawRoundRect(handlingPiece.area, pieceRadian, pieceRadian, linePaint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawPieces(canvas, true);
    }

    /** The pieces and stickers (no background, no selection), at the view's size. */
    public Bitmap createBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawPieces(canvas, false);
        drawStickers(canvas, false);
        return bitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.hypot(event.getX() - downX, event.getY() - downY) > 20) return true;
                layoutPieces();
                PuzzlePiece touched = null;
                for (PuzzlePiece piece : pieces) {
                    if (piece.area.contains(event.getX(), event.getY())) touched = piece;
                }
                previousHandlingPiece = handlingPiece;
                if (touched != null && touched != handlingPiece) {
                    setHandlingPiece(touched);
                    if (onPieceSelectedListener != null) onPieceSelectedListener.onPieceSelected(touched, pieces.indexOf(touched));
                } else if (handlingPiece != null) {
                    setHandlingPiece(null);
                    if (onPieceUnSelectedListener != null) onPieceUnSelectedListener.onPieceUnSelected();
                }
                return true;
        }
        return true;
    }
}
