/*
 * Hosts the shop as tabbed pages in a ViewPager and can open the purchase screen. onCreate binds
 * views, reads an optional menu style from the launching intent and calls setUp. setUp gets the
 * ShopViewModel, attaches a new ShopPagerAdapter to the pager and tabs, hides the no-connection
 * panel and selects the starting tab from the style. The try-again button runs setUp again.
 */
package com.albevio.addtextphoto.ui.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import adapter.ShopPagerAdapter;
import app.base.BaseActivity2;
import app.shop.listener.ShopViewModel;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.MenuStyle;
import com.albevio.addtextphoto.ui.puchased.PackagePuchasedActivity;

public class ShopActivity extends BaseActivity2 {

    public static final int DEFAULT_INDEX = 0;

    @BindView(R.id.clNotInternet)
    ConstraintLayout clNotInternet;
    @BindView(R.id.tab_bar)
    TabLayout tabBar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    public ShopViewModel viewModel;

    /**
     * Stays STICKER when the intent carries no style extra; setUp reads it to choose the first
     * tab.
     */
    public MenuStyle menuStyle = MenuStyle.STICKER;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1500 sets the view model's loading LiveData to true; results with
        // other codes leave it unchanged.
        if (requestCode == 1500) {
            viewModel.loading.setValue(Boolean.TRUE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        binder = ButterKnife.bind(this);

        if (getIntent().hasExtra("com.albevio.addtextphotoEXTRA_MENU_STYLE")) {
            // The extra must hold a MenuStyle: the cast throws ClassCastException on any other
            // serializable value, and a null value would make the switch in setUp throw.
            menuStyle = (MenuStyle) getIntent().getSerializableExtra("com.albevio.addtextphotoEXTRA_MENU_STYLE");
        }
        setUp();
    }


    @OnClick({R.id.iv_back, R.id.tvTryAgain, R.id.btn_purchase})
    public void OnclickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvTryAgain:
                setUp();
                break;
            case R.id.btn_purchase:
                Intent purchase = new Intent(this, PackagePuchasedActivity.class);
                purchase.putExtra("com.albevio.addtextphotoEXTRA_FROM_MAIN", false);
                startActivityForResult(purchase, 1400);
                break;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears Glide's application-wide memory cache, not just the images this activity loaded.
        Glide.get(getApplicationContext()).clearMemory();
    }

    public final void setUp() {
        // ViewModelProvider returns the same ShopViewModel for this activity on every call, so
        // running setUp again from try-again keeps its state.
        viewModel = new ViewModelProvider(this).get(ShopViewModel.class);
        ShopPagerAdapter adapter = new ShopPagerAdapter(getSupportFragmentManager());
        // The views are null before ButterKnife.bind and after unbind; in that case nothing is
        // attached.
        if (tabBar == null || viewPager == null || clNotInternet == null)
            return;
        viewPager.setAdapter(adapter);
        tabBar.setupWithViewPager(viewPager);
        // Keeps up to two pages on each side of the current one alive, so switching tabs does not
        // rebuild their fragments.
        viewPager.setOffscreenPageLimit(2);
        clNotInternet.setVisibility(View.GONE);
        // For example, STICKER selects page 0 and every other menu style selects page 1.
        int currentItem = 1;
        switch (menuStyle) {
            case STICKER:
                currentItem = 0;
                break;
            default:
                break;
        }
        viewPager.setCurrentItem(currentItem);
    }
}
