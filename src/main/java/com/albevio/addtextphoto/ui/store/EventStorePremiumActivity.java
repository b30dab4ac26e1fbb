/*
 * Shows an event-themed premium store screen with a poster chosen from the current event name, and
 * offers a one-time purchase and a yearly purchase. onCreate binds views through ButterKnife
 * first, loads the poster with Glide, attaches the application's billing client to this activity's
 * lifecycle and gets the billing view model. It then observes price LiveData for three product ids
 * and the purchased-products LiveData, with this activity as owner. Taps on the close, restore,
 * privacy and two purchase views all reach onClickView, which dispatches on the view id.
 */
package com.albevio.addtextphoto.ui.store;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity2;
import billing.BillingViewModel;
import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.albevio.addtextphoto.BaseApplication;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.iap.BillingClientLifecycle;
import com.albevio.addtextphoto.ui.edit.CallbackObserver;
import com.albevio.addtextphoto.utils.CommonUtils;

public class EventStorePremiumActivity extends BaseActivity2 {

    public static final int DEFAULT_INDEX = 0;

    @BindView(R.id.iv_poster)
    ImageView ivPoster;

    @BindColor(R.color.black)
    int colorSelected;
    @BindColor(R.color.black)
    int colorUnSelected;

    @BindDrawable(R.drawable.bg_item_selected)
    Drawable drawableSelected;
    @BindDrawable(R.drawable.bg_item_un_selected)
    Drawable drawableUnSeleced;

    @BindString(R.string.lbl_per_month)
    String month;
    @BindString(R.string.lbl_per_year)
    String year;
    @BindString(R.string.lbl_or)
    String or;
    @BindString(R.string.lbl_after_free)
    String afterFree;
    @BindString(R.string.lbl_note)
    String txtNote;
    @BindString(R.string.lbl_per_month)
    String txtPerMonth;
    @BindString(R.string.lbl_per_year)
    String txtPerYear;

    @BindView(R.id.tv_more_info_1_year)
    TextView tvMoreYear;
    @BindView(R.id.tv_price_1_year)
    TextView tvPrice1Year;
    @BindView(R.id.tv_price_forever)
    TextView tvPriceForever;
    @BindView(R.id.tv_price_forever_normal)
    TextView tvPriceForeverNormal;
    @BindView(R.id.tv_price_1_year_normal)
    TextView tvPrice1YearNormal;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Assigned in onCreate through ViewModelProvider, so a configuration change hands back the
     * same view model instance instead of a fresh one.
     */
    public BillingViewModel storeViewModel;
    /**
     * Obtained from the application object rather than created here; onCreate registers it as an
     * observer of this activity's lifecycle.
     */
    public BillingClientLifecycle billingLifecycle;

    @OnClick({R.id.iv_close, R.id.btn_restore_purchase, R.id.tv_privacy, R.id.cv_purchase_forever,
            R.id.cv_purchase_yearly})
    public void onClickView(View view) {
        // The purchase cases pass a product id to the view model: the forever card sends the
        // one-time id and the yearly card sends yearly.001, which is also the id whose price
        // PriceYearObserver receives.
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.btn_restore_purchase:
                CommonUtils.openSubscriptions(this);
                break;
            case R.id.tv_privacy:
                // Opens the terms page bundled in the app's assets folder through a file URL.
                CommonUtils.openPolicy(this, "file:///android_asset/html/term_of_use.html");
                break;
            case R.id.cv_purchase_forever:
                storeViewModel.purchase(this, "addtextphoto.forever.001");
                break;
            case R.id.cv_purchase_yearly:
                storeViewModel.purchase(this, "addtextphoto.sub.yearly.001");
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_store_premium);
        // Must run before the Glide load below, because ivPoster and the other bound fields stay
        // null until ButterKnife builds EventStorePremiumActivity_ViewBinding for this activity.
        binder = ButterKnife.bind(this);
        int idPoster;
        // Both new-year variants share one image, and any unmatched name falls back to the splash
        // background. A string switch throws NullPointerException on a null value, so eventName
        // must be set before this screen opens.
        switch (BaseApplication.eventName) {
            case "EVENT_FATHER_DAY":
                idPoster = R.drawable.img_event_fatherday;
                break;
            case "EVENT_MOTHER_DAY":
                idPoster = R.drawable.img_event_motherday;
                break;
            case "EVENT_THANK_GIVING":
                idPoster = R.drawable.img_event_thankgiving;
                break;
            case "EVENT_BLACK_FRIDAY":
                idPoster = R.drawable.img_event_blackfriday;
                break;
            case "EVENT_DIWALI":
                idPoster = R.drawable.img_event_diwali;
                break;
            case "EVENT_HALLOWEEN":
                idPoster = R.drawable.img_event_halloween;
                break;
            case "EVENT_NEW_YEAR":
            case "EVENT_NEW_YEAR_LUNAR":
                idPoster = R.drawable.img_event_newyear;
                break;
            case "EVENT_CHRISTMAS":
                idPoster = R.drawable.img_event_christmas;
                break;
            default:
                idPoster = R.drawable.bg_splash;
                break;
        }

        // load the event poster as a drawable
        RequestManager requestManager = Glide.with(this);
        RequestBuilder<Drawable> requestBuilder = requestManager.asDrawable();
        requestBuilder.load(idPoster).into(ivPoster);

        billingLifecycle = ((BaseApplication) getApplication()).getBillingClientLifecycle();
        // Lifecycle replays the states this activity has already reached to a newly added
        // observer, so the billing client gets its create event even though it is added inside
        // onCreate.
        getLifecycle().addObserver(billingLifecycle);

        storeViewModel = new ViewModelProvider(this).get(BillingViewModel.class);

        // Each LiveData is observed with this activity as owner, so values arrive only while it is
        // at least started, and the observers are removed on destroy. Two yearly ids are watched:
        // .001 is the one sold by onClickView, and .002 feeds a separate observer.
        storeViewModel.getPrice("addtextphoto.sub.yearly.001")
                .observe(this, new PriceYearObserver(this));
        storeViewModel.getPrice("addtextphoto.sub.yearly.002")
                .observe(this, new PriceYearNormalObserver(this));
        // item forever
        storeViewModel.getPrice("addtextphoto.forever.001")
                .observe(this, new PriceForeverObserver(this));

        // Registered after the price observers; the reaction to purchased products is left to
        // CallbackObserver.
        storeViewModel.billing.purchasedSkusLiveData.observe(this, new CallbackObserver(this, 1));
    }
}
