package com.fenrofen.photosdk.utils;

import android.graphics.RectF;

import com.fenrofen.photosdk.features.puzzle.PuzzleLayout;

import java.util.ArrayList;
import java.util.List;

/** The collage layouts for a number of photos (1 to 9): the grids that fit it, then one big photo with the rest. */
public final class PuzzleUtil {
    private PuzzleUtil() {
    }

    private static List<RectF> grid(int rows, int cols) {
        List<RectF> areas = new ArrayList<>();
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                areas.add(new RectF((float) c / cols, (float) r / rows, (float) (c + 1) / cols, (float) (r + 1) / rows));
            }
        }
        return areas;
    }

    /** One photo over half the collage (left or top), the others in a strip beside it. */
    private static List<RectF> bigAndRest(int count, boolean vertical) {
        List<RectF> areas = new ArrayList<>();
        areas.add(vertical ? new RectF(0, 0, 0.5f, 1) : new RectF(0, 0, 1, 0.5f));
        int rest = count - 1;
        for (int i = 0; i < rest; i++) {
            float a = (float) i / rest, b = (float) (i + 1) / rest;
            areas.add(vertical ? new RectF(0.5f, a, 1, b) : new RectF(a, 0.5f, b, 1));
        }
        return areas;
    }

    public static List<PuzzleLayout> getPuzzleLayouts(int count) {
        int n = Math.max(1, Math.min(9, count));
        List<PuzzleLayout> layouts = new ArrayList<>();
        for (int rows = 1; rows <= n; rows++) {
            if (n % rows == 0) layouts.add(new PuzzleLayout(grid(rows, n / rows)));
        }
        if (n > 1) {
            layouts.add(new PuzzleLayout(bigAndRest(n, true)));
            layouts.add(new PuzzleLayout(bigAndRest(n, false)));
        }
        return layouts;
    }
}
