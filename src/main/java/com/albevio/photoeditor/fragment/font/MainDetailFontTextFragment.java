/*
 * Dialog that shows font pages in a tabbed ViewPager and lets the user open MoreFontActivity to
 * add fonts. setupDialog wires the pager and tabs to FontPagerAdapter and observes the
 * activity-scoped ColorViewModel's fontSelection. When MoreFontActivity returns OK, the dialog
 * sets moreFontsAdded on that view model and moves to the second page. onResume stretches the
 * window across the screen width, pins it to the bottom and turns off dimming.
 */
package com.albevio.photoeditor.fragment.font;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.ui.store.StorePremiumObserver;

import app.ui.photoeditor.FontPagerAdapter;

import editor.ColorViewModel;

import app.base.BaseDialogFragment;

public class MainDetailFontTextFragment extends BaseDialogFragment {

    public ColorViewModel viewModel;
    public FontPagerAdapter pagerAdapter;

    public static final int DEFAULT_TAB;
    static {
        DEFAULT_TAB = 0;
    }

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @Override
    public final void setupDialog() {
        // Scoping the view model to the activity lets other fragments of the same activity share
        // fontSelection and moreFontsAdded with this dialog.
        viewModel = new ViewModelProvider(getActivity()).get(ColorViewModel.class);
        pagerAdapter = new FontPagerAdapter(getChildFragmentManager(), getActivity());
        viewPager.setAdapter(pagerAdapter);
        // Keeping two pages on each side of the current one alive means switching tabs does not
        // recreate those page fragments.
        viewPager.setOffscreenPageLimit(2);
        // setupWithViewPager takes the tab titles from the adapter and keeps the selected tab and
        // the current page in step.
        tabLayout.setupWithViewPager(viewPager);

        viewModel.fontSelection.observe(getViewLifecycleOwner(), new StorePremiumObserver(this, 2));
    }

    @OnClick(R.id.btn_more_font)
    public void onClickMore() {
        Intent iGallery = new Intent(getActivity(), MoreFontActivity.class);
        // The request code 9999 is the one onActivityResult checks for, so the two must stay
        // equal.
        this.startActivityForResult(iGallery, 9999);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9999 && resultCode == Activity.RESULT_OK) {
            viewModel.moreFontsAdded.setValue(Boolean.TRUE);
            // Index 1 is the second page; the check avoids a redundant page change when it is
            // already showing.
            if (viewPager.getCurrentItem() != 1) {
                viewPager.setCurrentItem(1);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        Window window = getDialog().getWindow();
        // A dim amount of 0 leaves the content behind the dialog undimmed; the window then fills
        // the width, sizes its height to its content and sits at the bottom centre.
        window.setDimAmount(0);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_detail_font_text_2;
    }

    @Override
    public final boolean isFullScreen() {
        return true;
    }

    @Override
    public final int getWidthPercent() {
        return 10;
    }
}
