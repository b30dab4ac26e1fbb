/*
 * Shows one group of quotes as a vertical list and publishes the quote that is tapped. initViews
 * reads the group from the fragment arguments and feeds its list to AdapterQuotes. On a tap it
 * posts a copy of the quote, carrying the group's type and font, to the quote data of the
 * activity-scoped EditorViewModel.
 */
package com.albevio.addtextphoto.ui.edit;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import decoration.SpaceItemDecoration;

import butterknife.BindView;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.GroupQuotes;
import com.albevio.addtextphoto.data.db.entity.Quotes;
import com.albevio.addtextphoto.ui.edit.adapter.AdapterQuotes;

public class QuotesFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;
    @BindView(R.id.rc_quotes)
    RecyclerView rcQuotes;

    public AdapterQuotes adapter;
    public EditorViewModel viewModel;
    public GroupQuotes groupQuotes;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_quotes;
    }

    @Override
    public final void initViews(View view) {
        // Without an attached activity there is no view model scope, so nothing is set up.
        if (getActivity() == null) return;
        viewModel = new ViewModelProvider(getActivity()).get(EditorViewModel.class);
        // The arguments must exist and hold a GroupQuotes under this key; otherwise getArguments()
        // or groupQuotes.getList() throws a NullPointerException.
        groupQuotes = (GroupQuotes) getArguments().getSerializable("com.albevio.addtextphotoEXTRA_QUOTES");
        rcQuotes.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rcQuotes.addItemDecoration(new SpaceItemDecoration(5, 0));
        adapter = new AdapterQuotes(groupQuotes.getList());
        rcQuotes.setAdapter(adapter);

        adapter.clickListener = v -> {
            Quotes quotes = (Quotes) v.getTag();
            // A new object is built so that setting the group's type and font leaves the list item
            // itself unchanged.
            Quotes obj = new Quotes(quotes.getTitle());
            obj.setType(groupQuotes.getType());
            obj.setFont(groupQuotes.getFont());
            // setValue runs on the main thread here because click listeners are called there.
            viewModel.quote.setValue(obj);
        };
    }
}
