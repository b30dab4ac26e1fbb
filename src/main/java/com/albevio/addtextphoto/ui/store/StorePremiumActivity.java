/*
 * Premium purchase screen with three options: monthly, yearly and one-time. Tapping an option row
 * stores its product id in selectedProductId, restyles the rows through highlightOption, and
 * rewrites the trial text and the buy button label. Continue passes that id to the billing view
 * model's purchase. onCreate binds views, preselects yearly to match the initial product id,
 * registers the billing lifecycle with this activity, and observes the prices of all three
 * products and the purchased SKUs.
 */
package com.albevio.addtextphoto.ui.store;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity2;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import billing.BillingViewModel;

import com.albevio.addtextphoto.BaseApplication;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.iap.BillingClientLifecycle;
import com.albevio.addtextphoto.ui.imagechoose.fragment.LiveDataObserver;
import com.albevio.addtextphoto.ui.mycreative.ObservedValueHandler;
import com.albevio.addtextphoto.utils.CommonUtils;

import java.util.List;

public class StorePremiumActivity extends BaseActivity2 {
    @BindViews({R.id.rl_option_1_month, R.id.rl_option_1_year, R.id.rl_option_one_time})
    List<RelativeLayout> listRLOption;

    @BindViews({R.id.cb_1_month, R.id.cb_1_year, R.id.cb_one_time})
    List<CheckBox> listCBOption;

    /**
     * highlightOption reads only the first three entries, pairing tv_1_month, tv_per and
     * tv_selling_point_1 with the month, year and one-time rows.
     */
    @BindViews({R.id.tv_1_month, R.id.tv_per, R.id.tv_selling_point_1, R.id.tv_save, R.id.tv_after_free,
            R.id.tv_selling_point_1, R.id.tv_more_like_year, R.id.tv_return, R.id.tv_note_one_time,
            R.id.tv_price_one_time})
    List<TextView> listTV;

    @BindView(R.id.tv_save)
    TextView tvSave;

    @BindView(R.id.tv_after_free)
    TextView tvAfterFree;

    @BindView(R.id.btn_continue)
    Button btnBuy;

    @BindView(R.id.tv_note)
    TextView tvNote;

    @BindView(R.id.tv_more_like_year)
    TextView tvMoreYear;

    @BindView(R.id.tv_price_1_month)
    TextView tvPrice1Month;

    @BindView(R.id.tv_price_1_year)
    TextView tvPrice1Year;

    @BindView(R.id.tv_price_one_time)
    TextView tvPriceOneTime;

    @BindString(R.string.lbl_month)
    String month;

    @BindString(R.string.lbl_year)
    String year;

    @BindString(R.string.lbl_one_time)
    String oneTime;

    @BindString(R.string.txt_note)
    String txtNote;

    @BindString(R.string.txt_per_month)
    String txtPerMonth;

    @BindString(R.string.txt_per_year)
    String txtPerYear;

    @BindString(R.string.txt_or)
    String or;

    @BindString(R.string.txt_after_free)
    String afterFree;

    @BindString(R.string.txt_cancel_anytime)
    String cancelAnyTime;

    @BindDrawable(R.drawable.bg_border_1_blue)
    Drawable drawableSelected;

    @BindDrawable(R.drawable.bg_border_1_77)
    Drawable drawableUnSeleced;

    @BindDrawable(R.drawable.bg_blue_gradiant_10)
    Drawable buttonSaveSelected;

    @BindDrawable(R.drawable.bg_gray_gradiant_10)
    Drawable buttonSaveUnSelected;

    @BindColor(R.color.color_77)
    int colorUnSelected;

    @BindColor(R.color.col_FF3B55C3)
    int colorSelected;


    public static final int DEFAULT_OPTION = 0;
    /**
     * Both start empty, so until filled the after-free line has no price, e.g. "<afterFree>
     * <txtPerMonth>. <cancelAnyTime>" with a double space.
     */
    public String monthlyPrice = "";
    public String yearlyPrice = "";
    /**
     * Defaults to the yearly id, matching highlightOption(1) in onCreate, so pressing continue
     * without tapping a row buys yearly.
     */
    public String selectedProductId = "addtextphoto.sub.yearly.002";
    public BillingClientLifecycle billingLifecycle;
    public BillingViewModel premiumViewModel;

    public static void setOneTimePrice(StorePremiumActivity activity, String price) {
        // Overwrites the text each call, e.g. a price of "$9.99" gives "<oneTime>: $9.99".
        activity.tvPriceOneTime.setText(activity.oneTime.concat(": ").concat(price));
    }

    @OnClick({R.id.rl_option_1_month, R.id.rl_option_1_year, R.id.rl_option_one_time,
            R.id.btn_continue, R.id.btn_restore_purchase, R.id.iv_close, R.id.tv_privacy})
    public void onClickView(View v) {
        // Each option case sets the id, the highlight, tvMoreYear, tvAfterFree, tvSave and the
        // button label together, so the screen never mixes the styling of two options.
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.rl_option_1_month:
                selectedProductId = "addtextphoto.sub.moths.002";
                highlightOption(0);

                tvMoreYear.setTextColor(colorUnSelected);

                tvAfterFree.setVisibility(View.VISIBLE);
                String txt = afterFree.concat(" ").concat(monthlyPrice).concat(" ").concat(txtPerMonth).concat(". ")
                        .concat(cancelAnyTime);
                tvAfterFree.setText(txt);

                tvSave.setBackground(buttonSaveUnSelected);

                btnBuy.setText(R.string.lbl_subscribe_now);
                break;
            case R.id.rl_option_1_year:
                selectedProductId = "addtextphoto.sub.yearly.002";
                highlightOption(1);

                // The yearly option is the only one that colours tvMoreYear as selected and gives
                // tvSave the selected background.
                tvMoreYear.setTextColor(colorSelected);

                tvAfterFree.setVisibility(View.VISIBLE);

                String txt1 = afterFree.concat(" ").concat(yearlyPrice).concat(" ").concat(txtPerYear).concat(". ")
                        .concat(cancelAnyTime);
                tvAfterFree.setText(txt1);

                tvSave.setBackground(buttonSaveSelected);

                btnBuy.setText(R.string.lbl_subscribe_now);

                break;
            case R.id.rl_option_one_time:
                selectedProductId = "addtextphoto.forever.002";
                highlightOption(2);

                tvMoreYear.setTextColor(colorUnSelected);
                // INVISIBLE rather than GONE keeps the view's space, so the layout does not shift
                // when switching options.
                tvAfterFree.setVisibility(View.INVISIBLE);

                tvSave.setBackground(buttonSaveUnSelected);

                btnBuy.setText(R.string.lbl_buy_now);

                break;
            case R.id.btn_continue:
                // Buys whichever product id the last tapped option set.
                premiumViewModel.purchase(this, selectedProductId);
                break;
            case R.id.btn_restore_purchase:
                CommonUtils.openSubscriptions(this);
                break;
            case R.id.tv_privacy:
                String privacyLink = "file:///android_asset/html/term_of_use.html";
                CommonUtils.openPolicy(this, privacyLink);
                break;
        }
    }




    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_premium);
        // Must run before highlightOption, since the bound lists are null until ButterKnife fills
        // them.
        binder = ButterKnife.bind(this);
        highlightOption(1);

        BaseApplication application = (BaseApplication) this.getApplication();
        billingLifecycle = application.getBillingClientLifecycle();
        // billingLifecycle then receives this activity's lifecycle events.
        getLifecycle().addObserver(billingLifecycle);

        // The yearly details are read directly from the billing client's SKU details map, while
        // the others go through getPrice; the map must already hold the yearly id or the observe
        // call fails.
        premiumViewModel = new ViewModelProvider(this).get(BillingViewModel.class);


        ((LiveData) premiumViewModel.billing.skuDetailsLiveDataMap.get("addtextphoto.sub.yearly.002"))
                .observe(this, new StorePremiumObserver(this, 0));

        // Observers are tied to this activity as owner, so they stop receiving updates once it is
        // destroyed.
        premiumViewModel.getPrice("addtextphoto.sub.moths.002")
                .observe(this, new StorePremiumMonthObserver(this, 0));


        premiumViewModel.getPrice("addtextphoto.forever.002")
                .observe(this, new LiveDataObserver(this, 2));


        // The purchased SKUs are observed for the whole life of the screen, not only after a
        // purchase started here.
        premiumViewModel.billing.purchasedSkusLiveData.observe(this, new ObservedValueHandler(this, 2));

    }


    /**
     * Requires listCBOption and listTV to hold at least as many entries as listRLOption. An index
     * outside 0..2, such as -1, unselects all rows.
     */
    public final void highlightOption(int index) {
        for (int i = 0; i < listRLOption.size(); i++) {
            RelativeLayout rl = listRLOption.get(i);
            CheckBox cb = listCBOption.get(i);
            TextView tv = listTV.get(i);
            boolean b = i == index;
            rl.setBackground(b ? drawableSelected : drawableUnSeleced);
            cb.setChecked(b);
            cb.setTextColor(b ? colorSelected : colorUnSelected);
            tv.setTextColor(b ? colorSelected : colorUnSelected);
            // A null family with a style applies that style to the default typeface.
            tv.setTypeface(null, b ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
