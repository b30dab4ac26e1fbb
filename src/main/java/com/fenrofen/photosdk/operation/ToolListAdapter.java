package com.fenrofen.photosdk.operation;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.photosdk.R;

import java.util.List;

/** A row of tool names; a click hands the tool to onTool. */
abstract class ToolListAdapter extends RecyclerView.Adapter<ToolListAdapter.Holder> {
    static class Holder extends RecyclerView.ViewHolder {
        Holder(TextView view) {
            super(view);
        }
    }

    final List<OperationType> tools;

    ToolListAdapter(List<OperationType> tools) {
        this.tools = tools;
    }

    abstract void onTool(OperationType type);

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        int pad = Math.round(14 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setId(R.id.sdk_tool_item);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        OperationType type = tools.get(position);
        ((TextView) holder.itemView).setText(type.label);
        holder.itemView.setOnClickListener(v -> onTool(type));
    }

    @Override
    public int getItemCount() {
        return tools.size();
    }
}
