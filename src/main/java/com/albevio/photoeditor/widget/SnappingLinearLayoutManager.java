/*
 * A horizontal linear layout manager whose smooth scrolls use a custom scroller. That scroller
 * lands the target item at the start edge, moves at a fixed time per pixel scaled by screen
 * density, and caps the duration of each scroll step.
 */
package com.albevio.photoeditor.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SnappingLinearLayoutManager extends LinearLayoutManager {

	public SnappingLinearLayoutManager(Context context) {
		super(context, RecyclerView.HORIZONTAL, false);
	}

	@Override
	public final void smoothScrollToPosition(RecyclerView view, RecyclerView.State state,
	                                   int position) {
		// A new scroller is made on each call; its direction comes from the outer manager through
		// computeScrollVectorForPosition.
		RecyclerView.SmoothScroller linearSmoothScroller = new PositionSmoothScroller(view.getContext());
		linearSmoothScroller.setTargetPosition(position);
		startSmoothScroll(linearSmoothScroller);
	}

	public final class PositionSmoothScroller extends LinearSmoothScroller {

		public PositionSmoothScroller(Context context) {
			super(context);
		}

		@Override
		public final PointF computeScrollVectorForPosition(int targetPosition) {
			return SnappingLinearLayoutManager.this
					.computeScrollVectorForPosition(targetPosition);
		}

		@Override
		public final float calculateSpeedPerPixel
				(DisplayMetrics displayMetrics) {
			// Returns milliseconds per pixel, inversely scaled by density: at 400 dpi this is 0.25
			// ms per pixel, so 1000 pixels would take 250 ms before the cap below.
			return 100f / displayMetrics.densityDpi;
		}

		@Override
		protected final int getHorizontalSnapPreference() {
			// snap the target to the start
			return SNAP_TO_START;
		}

		@Override
		protected final int calculateTimeForScrolling(int dx) {
			final int targetDuration = 300;
			// Long distances are clamped: 2000 pixels at 400 dpi would need 500 ms, but this
			// returns 300.
			return Math.min(super.calculateTimeForScrolling(dx), targetDuration);
		}
	}
}
