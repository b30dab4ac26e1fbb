/*
 * Base for screens that show a title and an Apply/Cancel bar at the bottom. initViews puts the
 * subclass title into the bound TextView and fetches the activity-scoped ColorViewModel. The
 * binding class routes both buttons to onClickBottomMenu, which runs the matching subclass hook
 * and then goes back through FragmentNavigator.
 */
package com.albevio.photoeditor.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.albevio.addtextphoto.R;

import editor.ColorViewModel;

import navigation.FragmentNavigator;

abstract public class FragmentWithBottomApply extends BaseFragment {

    @BindView(R.id.tv_title_bottom)
    TextView tvTitle;
    public ColorViewModel viewModel;
    /**
     * Set to true by any bottom-bar click, including ids that match neither button, and nothing
     * here sets it back to false.
     */
    public boolean bottomMenuClicked = false;

    @Override
    public void initViews(View view) {
        tvTitle.setText(getTitle());
        // The activity is the owner, so fragments of the same activity get the same ColorViewModel
        // instance.
        viewModel = new ViewModelProvider(getActivity()).get(ColorViewModel.class);
    }

    public abstract String getTitle();

    public abstract void onClickApply();

    public abstract void onClickCancel();

    @OnClick
    public void onClickBottomMenu(View view) {
        bottomMenuClicked = true;
        switch (view.getId()) {
            // Apply and Cancel both navigate back and differ only in which subclass hook runs
            // first.
            case R.id.btn_apply:
                onClickApply();
                FragmentNavigator.getInstance().goBack();
                break;
            case R.id.btn_cancel:
                onClickCancel();
                FragmentNavigator.getInstance().goBack();
                break;
        }
    }
}
