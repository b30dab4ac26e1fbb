/*
 * Lists quote sentences as selectable rows, with at most one row highlighted. selectedIndex,
 * shared by every holder, names the highlighted position. A tap stores the row's position there
 * and rebinds every row so that both the old and the new highlight update. It then passes the
 * tapped view, tagged with its Quotes item, to clickListener.
 */
package com.albevio.addtextphoto.ui.edit.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.Quotes;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseViewHolder2;

public final class AdapterQuotes extends RecyclerView.Adapter
{
    /**
     * Kept by reference from the constructor, and each position indexes it directly.
     */
    public final List<Quotes> quotes;

    /**
     * -1 matches no position, so no row starts highlighted.
     */
    public int selectedIndex = -1;
    /**
     * May stay null; taps then only move the highlight.
     */
    public View.OnClickListener clickListener;
    public AdapterQuotes(ArrayList items)
    {
        quotes = items;
    }

    @Override
    public final int getItemCount()
    {
        return quotes.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        ((BaseViewHolder2) holder).onBindView(position);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType)
    {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_quotes, viewGroup, false);
        return new QuotesViewHolder(v);
    }

    public class QuotesViewHolder extends BaseViewHolder2
    {
        @BindView(R.id.tv_quotes)
        TextView tvQuotes;
        @BindView(R.id.rootView)
        RelativeLayout rootView;
        @BindView(R.id.point)
        ImageView ivPoint;

        @BindColor(R.color.black)
        int colorGray;
        @BindColor(R.color.white)
        int colorWhite;
        public QuotesViewHolder(@NonNull View itemView)
        {
            super(itemView);
        }

        @Override
        public final void onBindView(int position)
        {
            Quotes quotes_item = quotes.get(position);
            tvQuotes.setText(quotes_item.getSentence());
            // The tag lets clickListener read the tapped Quotes item from the view it receives.
            itemView.setTag(quotes_item);
            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // Uses the position captured at this bind. Example: with row 1 highlighted, a
                    // tap on row 3 stores 3, and the rebind puts bg_quotes and black on row 1 and
                    // bg_quotes_selected and white on row 3.
                    selectedIndex = position;
                    notifyDataSetChanged();
                    if (clickListener != null)
                    {
                        clickListener.onClick(view);
                    }
                }
            });
            // Both branches set the background, text color and point tint, because a recycled
            // holder would otherwise keep a previous row's highlight.
            if (selectedIndex == position)
            {
                rootView.setBackground(itemView.getResources().getDrawable(R.drawable.bg_quotes_selected));
                tvQuotes.setTextColor(colorWhite);
                ivPoint.setColorFilter(colorWhite);
            }
            else
            {
                rootView.setBackground(itemView.getResources().getDrawable(R.drawable.bg_quotes));
                ivPoint.setColorFilter(colorGray);
                tvQuotes.setTextColor(colorGray);
            }
        }

    }
}
