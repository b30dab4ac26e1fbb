/*
 * Shows the subscription policy screen: a toolbar whose up button is handled by a shared listener,
 * and a restore-purchase label whose click calls CommonUtils.openSubscriptions.
 */
package com.albevio.addtextphoto.ui.main;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.base.BaseActivity2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.photosdk.activity.FolderClickListener;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.utils.CommonUtils;

public class SubcriptionPolicyActivity extends BaseActivity2 {
    public static final int DEFAULT_CODE = 0;
    @BindView(R.id.toolbar_policy)
    Toolbar toolbar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        // Binding must come after setContentView so that toolbar is filled before it is used
        // below.
        binder = ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The navigation listener is attached only when an action bar exists.
            toolbar.setNavigationOnClickListener(new FolderClickListener(this, 2));
        }
    }

    @OnClick({R.id.tv_restore_purchase})
    public void onClickView(View view) {
        CommonUtils.openSubscriptions(this);
    }

}
