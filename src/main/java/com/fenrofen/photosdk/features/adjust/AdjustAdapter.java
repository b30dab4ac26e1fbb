package com.fenrofen.photosdk.features.adjust;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.photosdk.photomain.PhotoEditor;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The adjustments (brightness, contrast, saturation, sharpness). Each keeps a slider position (0..1) mapped
 * to its value; together they make the renderer's adjust config.
 */
public class AdjustAdapter extends RecyclerView.Adapter<AdjustAdapter.Holder> {
    public static class AdjustModel {
        public final String name, command;
        public final float min, max, originValue;
        public float slierIntensity;

        AdjustModel(String name, String command, float min, float origin, float max) {
            this.name = name;
            this.command = command;
            this.min = min;
            this.max = max;
            this.originValue = origin;
            this.slierIntensity = (origin - min) / (max - min);
        }

        float value() {
            return min + (max - min) * slierIntensity;
        }

        /** Stores the slider position and applies the whole adjust config to the editor. */
        public void setIntensity(PhotoEditor editor, float intensity, boolean submit) {
            slierIntensity = intensity;
            if (submit && owner != null) editor.setAdjustFilter(owner.getFilterConfig());
        }

        AdjustAdapter owner;
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(TextView view) {
            super(view);
        }
    }

    private final AdjustListener listener;
    private final List<AdjustModel> models = Arrays.asList(
            new AdjustModel("Brightness", "@adjust brightness", -1f, 0f, 1f),
            new AdjustModel("Contrast", "@adjust contrast", 0.1f, 1f, 3f),
            new AdjustModel("Saturation", "@adjust saturation", 0f, 1f, 3f),
            new AdjustModel("Sharpen", "@adjust sharpen", 0f, 0f, 10f));
    private int selected;

    public AdjustAdapter(Context context, AdjustListener listener) {
        this.listener = listener;
        for (AdjustModel m : models) m.owner = this;
    }

    public void setSelectedAdjust(int index) {
        selected = index;
        notifyDataSetChanged();
        listener.onAdjustSelected(models.get(index));
    }

    public AdjustModel getCurrentAdjustModel() {
        return models.get(selected);
    }

    public String getFilterConfig() {
        StringBuilder config = new StringBuilder();
        for (AdjustModel m : models) config.append(String.format(Locale.US, "%s %.2f ", m.command, m.value()));
        return config.toString().trim();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        view.setPadding(8, 24, 8, 24);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TextView view = (TextView) holder.itemView;
        view.setText(models.get(position).name);
        view.setTextColor(position == selected ? Color.WHITE : Color.GRAY);
        view.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) setSelectedAdjust(pos);
        });
    }

    @Override
    public int getItemCount() {
        return models.size();
    }
}
