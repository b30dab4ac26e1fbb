/*
 * Handles a tap on a gradient row. It makes the tapped row the adapter's selection, strokes its
 * card with the accent color at once and asks the adapter to redraw the row selected before. The
 * edit view's visibility then decides which callback runs: if it is hidden, it is shown and the
 * gradient is reported as selected; if it is visible, the listener is told the section is hidden.
 */
package com.albevio.photoeditor.fragment.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.GradientItem;

public final class GradientClickListener implements View.OnClickListener {
    public final AdapterGradient.GradientViewHolder holder;
    public final int position;
    public final GradientItem gradientItem;

    public GradientClickListener(AdapterGradient.GradientViewHolder holder, int position, GradientItem gradientItem) {
        this.holder = holder;
        this.position = position;
        this.gradientItem = gradientItem;
    }

    @Override
    public void onClick(View v) {
        AdapterGradient.GradientViewHolder viewHolder = holder;
        AdapterGradient adapter = viewHolder.adapter;
        // The holder's position field is reused to hold the old selected index, which is read just
        // below to refresh that row. Example: tapping row 4 while row 1 is selected sets it to 1
        // and moves selectedPosition to 4.
        viewHolder.position = adapter.selectedPosition;
        adapter.selectedPosition = position;

        viewHolder.cvGradient.setStrokeColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.colorAccent));
        adapter.notifyItemChanged(viewHolder.position);

        // The listener is read from the adapter at click time, so one set after binding still
        // receives the event.
        if (viewHolder.mViewEdit.getVisibility() == View.GONE) {
            viewHolder.mViewEdit.setVisibility(View.VISIBLE);
            AdapterGradient.GradientClickListener listener = adapter.gradientListener;
            if (listener != null) {
                listener.onGradientSelected(gradientItem);
            }
        } else if (viewHolder.mViewEdit.getVisibility() == View.VISIBLE) {
            AdapterGradient.GradientClickListener listener = adapter.gradientListener;
            if (listener != null) {
                listener.onGradientSectionHidden();
            }
        }
    }
}
