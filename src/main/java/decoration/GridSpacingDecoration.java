package decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing of {@code spacingDp} dp between neighbouring items of a list or grid: each item
 * gets half of it on every side.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int halfSpacing;

    public GridSpacingDecoration(int spacingDp, Context context) {
        float px = spacingDp * context.getResources().getDisplayMetrics().density;
        this.halfSpacing = Math.round(px / 2f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(halfSpacing, halfSpacing, halfSpacing, halfSpacing);
    }
}
