/*
 * Embedded fragment form of the font picker, with the same tabbed pager over FontPagerAdapter and
 * the same MoreFontActivity round trip as the dialog form. It is set up in initViews and observes
 * fontSelection with StorePremiumMonthObserver. A successful return from MoreFontActivity sets
 * moreFontsAdded on the activity-scoped ColorViewModel and moves the pager to its second page.
 */
package com.albevio.photoeditor.fragment.font;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.ui.store.StorePremiumMonthObserver;

import app.ui.photoeditor.FontPagerAdapter;

import editor.ColorViewModel;

import app.base.BaseFragment;

public class MainDetailFontTextFragment2 extends BaseFragment {

    public FontPagerAdapter pagerAdapter;
    public ColorViewModel viewModel;

    public static final int DEFAULT_TAB;
    static {
        DEFAULT_TAB = 0;
    }

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @Override
    public final void initViews(View view) {
        // Using the activity as owner gives this fragment the same ColorViewModel instance as the
        // activity's other fragments.
        viewModel = new ViewModelProvider(getActivity()).get(ColorViewModel.class);
        pagerAdapter = new FontPagerAdapter(getChildFragmentManager(), getActivity());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);

        // getViewLifecycleOwner ties the observer to this view, so it stops when the view is
        // destroyed and a fresh one is added on each initViews.
        viewModel.fontSelection.observe(getViewLifecycleOwner(), new StorePremiumMonthObserver(this, 1));
    }

    @OnClick(R.id.btn_more_font)
    public void onClickMore() {
        Intent iGallery = new Intent(getActivity(), MoreFontActivity.class);
        // Request code 9999 pairs with the check in onActivityResult.
        this.startActivityForResult(iGallery, 9999);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9999 && resultCode == Activity.RESULT_OK) {
            viewModel.moreFontsAdded.setValue(Boolean.TRUE);
            // Shows page index 1 only if the pager is not already on it.
            if (viewPager.getCurrentItem() != 1) {
                viewPager.setCurrentItem(1);
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_detail_font_text_2;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
