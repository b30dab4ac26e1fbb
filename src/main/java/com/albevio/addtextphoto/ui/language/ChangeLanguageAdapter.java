/*
 * Shows the change-language dialog's language list as single-choice rows and supports text
 * filtering. allLanguages holds every entry, filteredLanguages holds the rows currently shown, and
 * LanguageFilter replaces filteredLanguages. The selection is tracked by value in
 * selectedLanguage. selectedPosition records the row last bound or clicked as selected, so only
 * that row needs redrawing when the choice moves.
 */
package com.albevio.addtextphoto.ui.language;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseViewHolder2;

import butterknife.BindView;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.ui.edit.MultiActionDialogClickListener;

import java.util.ArrayList;

public final class ChangeLanguageAdapter extends RecyclerView.Adapter implements Filterable {
    public int selectedPosition = 0;
    public ArrayList<String> filteredLanguages = new ArrayList<>();
    public ArrayList<String> allLanguages = new ArrayList<>();
    /**
     * Each row's text is compared against this value, so the matching language is drawn checked
     * wherever filtering places it.
     */
    public String selectedLanguage = "Default";

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder2) holder).onBindView(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_change_language, parent, false);
        return new ChangeLanguageAdapter.ViewHolder(itemView);
    }

    @Override
    public Filter getFilter() {
        // A new filter is returned on each call, and every one of them writes to this adapter.
        return new LanguageFilter(this);
    }

    @Override
    public int getItemCount() {
        return filteredLanguages.size();
    }

    public class ViewHolder extends BaseViewHolder2 {
        @BindView(R.id.cb_country)
        RadioButton cbCountry;
        @BindView(R.id.tv_country)
        TextView tvCountry;
        @BindView(R.id.ll_item_change_language)
        LinearLayout llItemChangeLanguage;
        public int position;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        // Marks this row's language as selected and refreshes the previously selected row
        public static void selectCountry(ViewHolder item, String language) {
            // The old selectedPosition is read before it is overwritten. notifyItemChanged then
            // rebinds that row, which unchecks itself because its text no longer equals
            // selectedLanguage. This row is checked directly, without a rebind.
            ChangeLanguageAdapter adapter = item.getAdapter();
            adapter.selectedLanguage = language;
            int previousSelectedIndex = adapter.selectedPosition;
            adapter.selectedPosition = item.position;
            adapter.notifyItemChanged(previousSelectedIndex);
            item.cbCountry.setEnabled(true);
            item.cbCountry.setChecked(true);
        }

        @Override
        public void onBindView(int position) {
            this.position = position;
            String currentLanguage = getAdapter().filteredLanguages.get(position);
            tvCountry.setText(currentLanguage);

            // Both the enabled and checked states follow the match, so only the selected row shows
            // an enabled radio button.
            boolean isChecked = TextUtils.equals(currentLanguage, getAdapter().selectedLanguage);
            if (isChecked) {
                getAdapter().selectedPosition = this.position;
            }

            cbCountry.setEnabled(isChecked);
            cbCountry.setChecked(isChecked);
            // The click listener captures this holder and the row's language as bound here, so
            // each rebind installs a fresh one.
            llItemChangeLanguage.setOnClickListener(new MultiActionDialogClickListener(1, ViewHolder.this, currentLanguage));
        }

        private ChangeLanguageAdapter getAdapter() {
            return ChangeLanguageAdapter.this;
        }
    }
}
