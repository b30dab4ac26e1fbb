/*
 * Shows GradientItem entries as swatches, each drawn as a top-left to bottom-right gradient from
 * the item's colors. onBindViewHolder hands each bind to GradientViewHolder.onBindView, which
 * reads the item at the position from the shared list and draws the swatch. The swatch is outlined
 * and the edit view shown only when the position equals selectedPosition. Each bind also attaches
 * a click listener built from the holder, the position and the item. The nested
 * GradientClickListener interface declares callbacks for a chosen gradient and for the section
 * being shown or hidden.
 */
package com.albevio.photoeditor.fragment.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseViewHolder2;

import butterknife.BindView;

import com.google.android.material.card.MaterialCardView;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.GradientItem;

import java.util.List;

public final class AdapterGradient extends RecyclerView.Adapter {

    public final List<GradientItem> gradients;
    /**
     * NO_POSITION (-1) matches no item, so nothing is outlined until this is set.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;
    public GradientClickListener gradientListener;

    public AdapterGradient(List<GradientItem> gradients) {
        this.gradients = gradients;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder2 baseViewHolder2 = (BaseViewHolder2) holder;
        baseViewHolder2.onBindView(position);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gradient, parent, false);
        return new GradientViewHolder(v);
    }

    @Override
    public final int getItemCount() {
        return gradients.size();
    }

    public class GradientViewHolder extends BaseViewHolder2 {
        @BindView(R.id.cv_gradient)
        MaterialCardView cvGradient;
        @BindView(R.id.iv_gradient)
        ImageView ivGradient;
        @BindView(R.id.icon_pro)
        ImageView iconPro;
        @BindView(R.id.iv_edit_gradient)
        View mViewEdit;

        public int position = RecyclerView.NO_POSITION;

        public final AdapterGradient adapter = AdapterGradient.this;

        public GradientViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public final void onBindView(final int position) {

            final GradientItem gradientItem = gradients.get(position);
            // The pro icon is hidden on every bind, whatever the item.
            iconPro.setVisibility(View.INVISIBLE);

            // A new drawable is made on each bind from the int color array that getColor supplies.
            GradientDrawable gd = new GradientDrawable(
                    GradientDrawable.Orientation.TL_BR, gradientItem.getColor());
            ivGradient.setImageDrawable(gd);

            // Example: with selectedPosition 0, item 0 gets a colorAccent stroke and a visible
            // edit view. Every other item gets a transparent stroke and its edit view set to GONE.
            if (selectedPosition == position) {
                cvGradient.setStrokeColor(androidx.core.content.ContextCompat.getColor(itemView.getContext(), R.color.colorAccent));
                mViewEdit.setVisibility(View.VISIBLE);
            } else {
                cvGradient.setStrokeColor(androidx.core.content.ContextCompat.getColor(itemView.getContext(),
                        com.fenrofen.photosdk.R.color.transparent));
                mViewEdit.setVisibility(View.GONE);
            }

            // The fully qualified name is needed because, inside this class, the simple name
            // GradientClickListener refers to the nested interface.
            itemView.setOnClickListener(new com.albevio.photoeditor.fragment.adapter.GradientClickListener(this, position, gradientItem));
        }
    }

    public interface GradientClickListener {
        void onGradientSelected(GradientItem gradientItem);

        void onGradientSectionShown();

        void onGradientSectionHidden();
    }
}
