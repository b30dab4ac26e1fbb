package com.albevio.addtextphoto.ui.customview;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * SearchTextWatcher is used to watch query inputs and fire the callbacks (if they're not null)
 */
public final class SearchTextWatcher implements TextWatcher {

    public final MaterialSearchView searchView;

    public SearchTextWatcher(MaterialSearchView searchView) {
        this.searchView = searchView;
    }

    /**
     * @see TextWatcher#beforeTextChanged(CharSequence, int, int, int)
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * @see TextWatcher#onTextChanged(CharSequence, int, int, int)
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The query is set from the callback text, then replaced by the edit field's current
        // content, so the clear button always follows what the field shows.
        searchView.query = s;

        searchView.query = searchView.searchEditText.getText();
        if (!TextUtils.isEmpty(searchView.query)) {
            searchView.clearButton.setVisibility(View.VISIBLE);
        } else {
            searchView.clearButton.setVisibility(View.GONE);
        }

        // Filtering runs only when the text differs from the last call, so a repeated callback
        // with the same text does not filter again.
        if (searchView.listener != null && !TextUtils.equals(s, searchView.previousText)) {
            MaterialSearchView.SearchListener listener = searchView.listener;
            String query = s.toString();
            listener.onQueryTextChange(query);
        }
        // This must stay after the comparison above. It stores a String, so later edits to the
        // field's Editable cannot change it.
        searchView.previousText = s.toString();
    }

    /**
     * @see TextWatcher#afterTextChanged(Editable)
     */
    @Override
    public void afterTextChanged(Editable editable) {
        //Left intentionally blank
    }
}
