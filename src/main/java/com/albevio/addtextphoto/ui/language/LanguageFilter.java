/*
 * Filters the adapter's language list by case-insensitive substring and hands the result back to
 * the adapter for display.
 */
package com.albevio.addtextphoto.ui.language;

import android.widget.Filter;

import java.util.ArrayList;

public final class LanguageFilter extends Filter {
    public final ChangeLanguageAdapter adapter;

    public LanguageFilter(ChangeLanguageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        ArrayList<String> allLanguages;

        int constraintLength = constraint.length();

        // An empty query yields the adapter's allLanguages list itself, so filteredLanguages then
        // refers to that same list.
        if (constraintLength == 0) {
            allLanguages = adapter.allLanguages;
        } else {
            // The query is lowercased and trimmed, so "EN" matches both English and French. A
            // query of only spaces trims to empty and matches every language.
            String s = constraint.toString().toLowerCase();
            s = s.trim();
            allLanguages = new ArrayList<>();
            for (String language : adapter.allLanguages) {
                if (language.toLowerCase().contains(s))
                    allLanguages.add(language);
            }
        }

        FilterResults results = new FilterResults();
        results.values = allLanguages;
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // Replaces the shown list and redraws every row.
        adapter.filteredLanguages = (ArrayList<String>) results.values;
        adapter.notifyDataSetChanged();
    }
}
