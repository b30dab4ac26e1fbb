package com.albevio.addtextphoto.ui.puchased.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import cc.l_2;

import com.fenrofen.photosdk.features.addtext.AddTextCallbacks;
import com.google.firebase.crashlytics.internal.common.q0_2;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.MenuStyle;

import consumer.CountConsumer;
import consumer.ErrorConsumer;

import handler.ErrorHandler;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.observable.ObservableCreate;

import java.util.List;

import purchased.PurchasedViewModel;

import app.data.source.DatabaseHolder;
import app.data.source.FlagQuerySource;

/**
 * Summary screen that shows how many font and sticker packages exist, and opens the package list
 * for either style.
 */
public class AllPackageFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;
    @BindView(R.id.tv_number_package_font)
    TextView tvNumberPackageFont;
    @BindView(R.id.tv_number_package_sticker)
    TextView tvNumberPackageSticker;
    public PurchasedViewModel viewModel;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_manager_package;
    }

    @Override
    public final void initViews(View view) {
        // Scoped to the activity, so title, hasItems, items and selectedItem are shared with the
        // other package fragments in the same activity.
        viewModel = new ViewModelProvider(getActivity()).get(PurchasedViewModel.class);
        viewModel.title.setValue(getString(R.string.lbl_manager_package));

        // Both flags are reset to false each time this summary screen is built.
        viewModel.hasItems.setValue(false);
        viewModel.items.setValue(false);

        l_2 queryObservable = new ObservableCreate<>(new FlagQuerySource(DatabaseHolder.getInstance()))
                .g(jc.a_2.b)
                .d(dc.a_2.a());
        l_2 addTextObservable = new ObservableCreate<>(new AddTextCallbacks(DatabaseHolder.getInstance()))
                .g(jc.a_2.b)
                .d(dc.a_2.a());

        // CountConsumer receives the results of the FlagQuerySource query.
        LambdaObserver queryObserver = new LambdaObserver<>(new CountConsumer(this, 4), new ErrorConsumer(),
                Functions.EMPTY_ACTION, Functions.emptyConsumer());
        queryObservable.subscribe(queryObserver);
        // Each observer is added to the listener's composite, so all of them can be disposed
        // together.
        listener.compositeDisposable.b(queryObserver);

        LambdaObserver addTextObserver = new LambdaObserver<>(new q0_2(this, 4), new ErrorHandler(4),
                Functions.EMPTY_ACTION, Functions.emptyConsumer());
        addTextObservable.subscribe(addTextObserver);
        listener.compositeDisposable.b(addTextObserver);
    }

    /**
     * Shows the count, then the label; a list of 3 gives "3 " followed by lbl_package, and an
     * empty list gives "0 ".
     */
    public static void updateStickerCount(AllPackageFragment fragment, List list) {
        String text = String.format("%s %s", list.size(), fragment.getString(R.string.lbl_package));
        fragment.tvNumberPackageSticker.setText(text);
    }

    public static void updateFontCount(AllPackageFragment fragment, List list) {
        String text = String.format("%s %s", list.size(), fragment.getString(R.string.lbl_package));
        fragment.tvNumberPackageFont.setText(text);
    }

    /**
     * Both cards open a PackageFragment in fr_content_package; only the MenuStyle argument
     * differs.
     */
    @OnClick({R.id.cv_font, R.id.cv_sticker})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.cv_font: {
                PackageFragment fragment = new PackageFragment();
                Bundle bundle = new Bundle();
                // PackageFragment reads this exact key in initViews. Changing it here alone leaves
                // that fragment without a style.
                bundle.putSerializable("com.albevio.addtextphotoEXTRA_MENU_STYLE", MenuStyle.FONT);
                fragment.setArguments(bundle);
                listener.showFragment(fragment, R.id.fr_content_package);
                break;
            }
            case R.id.cv_sticker: {
                PackageFragment fragment = new PackageFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("com.albevio.addtextphotoEXTRA_MENU_STYLE", MenuStyle.STICKER);
                fragment.setArguments(bundle);
                listener.showFragment(fragment, R.id.fr_content_package);
                break;
            }
            default:
                break;
        }
    }
}
