package com.fenrofen.photosdk.features.draw;

import android.content.Context;
import android.graphics.Color;

import com.fenrofen.photosdk.photomain.DrawBitmapModel;

import java.util.Arrays;
import java.util.List;

/** The magic brushes (sets of dot colours); a click passes the brush on. */
public class MagicBrushAdapter extends SwatchAdapter {
    private final BrushMagicListener listener;
    private final List<DrawBitmapModel> models;

    public MagicBrushAdapter(Context context, BrushMagicListener listener) {
        this.listener = listener;
        models = lstDrawBitmapModel(context);
    }

    public static List<DrawBitmapModel> lstDrawBitmapModel(Context context) {
        return Arrays.asList(
                new DrawBitmapModel(Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE),
                new DrawBitmapModel(Color.MAGENTA, Color.WHITE),
                new DrawBitmapModel(Color.CYAN, Color.BLUE),
                new DrawBitmapModel(0xFFFF9800, 0xFFFFEB3B));
    }

    @Override
    int[] colorsAt(int position) {
        return models.get(position).colors;
    }

    @Override
    void onPicked(int position) {
        listener.onMagicChanged(models.get(position));
    }

    @Override
    public int getItemCount() {
        return models.size();
    }
}
