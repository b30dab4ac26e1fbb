/*
 * Hosts the purchased-packages screen. It binds the header, gets a PurchasedViewModel scoped to
 * this activity and adds the package list fragment. The title, hasItems and items LiveData drive
 * the header through observers. Header taps return through onClickView, which writes the edit flag
 * into items. Edit mode is held in both editMode and the view model, and EditStateObserver keeps
 * the two equal.
 */
package com.albevio.addtextphoto.ui.puchased;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.base.BaseActivity2;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.ui.mycreative.ObservedValueHandler;
import com.albevio.addtextphoto.ui.puchased.fragment.AllPackageFragment;

import purchased.PurchasedViewModel;

public class PackagePuchasedActivity extends BaseActivity2 {
    @BindView(R.id.etd_edit)
    TextView tvEdit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    public PurchasedViewModel viewModel;
    public boolean editMode = false;

    public static final int DEFAULT_INDEX = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_purchase);
        // Binding must come before the observers because EditStateObserver writes tvEdit without a
        // null check.
        binder = ButterKnife.bind(this);
        viewModel = new ViewModelProvider(this).get(PurchasedViewModel.class);
        viewModel.title.observe(this, new ObservedValueHandler(this, 1));
        viewModel.hasItems.observe(this, new EditVisibilityObserver(this));
        viewModel.items.observe(this, new EditStateObserver(this));
        // The extra defaults to true when the intent lacks it. It is stored on the shared view
        // model before the fragment is added.
        boolean fromMain = getIntent().getBooleanExtra("com.albevio.addtextphotoEXTRA_FROM_MAIN", true);
        viewModel.fromMain = fromMain;
        showFragment(new AllPackageFragment(), R.id.fr_content_package);
    }

    @OnClick
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.etd_edit:
                // Example: false becomes true, the label reads Done and true is posted to items,
                // which EditStateObserver then applies again unchanged.
                editMode = !editMode;
                tvEdit.setText(getString(editMode ? R.string.lbl_done : R.string.lbl_edit));
                viewModel.items.setValue(editMode);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public final void onBackPressed() {
        int fm = getSupportFragmentManager().getBackStackEntryCount();
        // Leaving the last fragment closes the screen
        if (fm == 1) {
            finish();
        } else {
            // Returning to an earlier fragment shows the Edit label again.
            viewModel.hasItems.setValue(true);
            super.onBackPressed();
        }
    }

    public static void setTitle(PackagePuchasedActivity currentActivity, String title) {
        TextView tvTitle = currentActivity.tvTitle;
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }
}
