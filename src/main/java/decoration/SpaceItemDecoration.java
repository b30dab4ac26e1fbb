package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts a fixed space around every item: {@code vertical} dp above and below, {@code horizontal} dp
 * left and right. Vertical lists pass (space, 0), horizontal rows (0, space), grids both.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int vertical;
    public final int horizontal;

    public SpaceItemDecoration(int vertical, int horizontal) {
        this.vertical = vertical;
        this.horizontal = horizontal;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        float density = view.getResources().getDisplayMetrics().density;
        int v = Math.round(vertical * density);
        int h = Math.round(horizontal * density);
        outRect.set(h, v, h, v);
    }
}
