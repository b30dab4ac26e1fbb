package com.albevio.addtextphoto.ui.filter;

import android.content.Context;
import android.graphics.Color;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.sharepreference.SharedPreference;
import com.albevio.photoeditor.PhotoFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import callback.FilterCallback;

/**
 * Every PhotoFilter in declaration order (so a position is the filter's ordinal). Filters whose id is
 * not in the stored unlock list show a lock; FilterItemClickListener unlocks them on a tap.
 */
public final class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {
    public final FilterCallback callback;
    public final Context context;
    public final List<Pair<String, PhotoFilter>> items = new ArrayList<>();
    public final List<Integer> unlockedFilters;
    /** Position of the highlighted filter; -1 for none. */
    public int selected = RecyclerView.NO_POSITION;

    public FilterAdapter(FilterCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
        for (PhotoFilter filter : PhotoFilter.values()) {
            String name = filter.name().replace('_', ' ').toLowerCase(Locale.ROOT);
            items.add(new Pair<>(Character.toUpperCase(name.charAt(0)) + name.substring(1), filter));
        }
        unlockedFilters = SharedPreference.getFilterUnlock();
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FilterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {
        Pair<String, PhotoFilter> item = items.get(position);
        boolean unlocked = unlockedFilters.contains(item.second.filter);
        holder.name.setText(item.first);
        holder.lock.setVisibility(unlocked ? View.INVISIBLE : View.VISIBLE);
        holder.itemView.setBackgroundColor(position == selected ? context.getColor(R.color.orange_x) : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(new FilterItemClickListener(holder, unlocked, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class FilterViewHolder extends RecyclerView.ViewHolder {
        public final FilterAdapter adapter = FilterAdapter.this;
        final TextView name;
        final ImageView lock;

        FilterViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_filter_name);
            lock = itemView.findViewById(R.id.iv_lock);
        }
    }
}
