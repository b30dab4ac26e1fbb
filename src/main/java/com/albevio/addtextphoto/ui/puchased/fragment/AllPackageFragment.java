/*
 * Shows how many font and sticker packages are stored and opens the package list for either kind.
 * On setup it takes the activity-scoped PurchasedViewModel, sets its title and clears its two
 * flags. It then starts two RxJava queries against the DatabaseHolder instance and hands their
 * results and errors to consumer objects built with this fragment. Both queries read on the IO
 * scheduler and deliver on the main thread. The two static helpers write a list's size into the
 * font or sticker counter. Tapping the font or sticker card shows a PackageFragment for that
 * MenuStyle in the package content container.
 */
package com.albevio.addtextphoto.ui.puchased.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.fenrofen.photosdk.features.addtext.AddTextCallbacks;
import com.google.firebase.crashlytics.internal.common.ValueDispatcher;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.MenuStyle;

import consumer.CountConsumer;
import consumer.ErrorConsumer;

import handler.ErrorHandler;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import purchased.PurchasedViewModel;

import app.data.source.DatabaseHolder;
import app.data.source.FlagQuerySource;

public class AllPackageFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;
    @BindView(R.id.tv_number_package_font)
    TextView tvNumberPackageFont;
    @BindView(R.id.tv_number_package_sticker)
    TextView tvNumberPackageSticker;
    /**
     * Comes from the activity's ViewModelProvider, so PackageFragment and DetailPackageFragment in
     * the same activity share this instance and its LiveData.
     */
    public PurchasedViewModel viewModel;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_manager_package;
    }

    @Override
    public final void initViews(View view) {
        // getActivity() must be non-null here, because the provider is built from the host
        // activity.
        viewModel = new ViewModelProvider(getActivity()).get(PurchasedViewModel.class);
        viewModel.title.setValue(getString(R.string.lbl_manager_package));

        // Both flags are reset to false on entry, as DetailPackageFragment does too, so values
        // left by a previous screen do not carry over.
        viewModel.hasItems.setValue(false);
        viewModel.items.setValue(false);

        // subscribeOn(io) keeps the database read off the main thread, and observeOn(mainThread)
        // lets the consumers touch the TextViews safely.
        Observable queryObservable = Observable.create(new FlagQuerySource(DatabaseHolder.getInstance()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        Observable addTextObservable = Observable.create(new AddTextCallbacks(DatabaseHolder.getInstance()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // The trailing 4 passed to each consumer and error handler is forwarded unchanged; the
        // subscription is added to the listener's disposables so it can be disposed along with
        // them.
        Disposable queryObserver = queryObservable.subscribe(new CountConsumer(this, 4), new ErrorConsumer());
        listener.disposables.add(queryObserver);

        Disposable addTextObserver = addTextObservable.subscribe(new ValueDispatcher(this, 4), new ErrorHandler(4));
        listener.disposables.add(addTextObserver);
    }

    public static void updateStickerCount(AllPackageFragment fragment, List list) {
        // Renders the list size followed by the package label; for example a three-element list
        // gives "3 " plus the text of lbl_package.
        String text = String.format("%s %s", list.size(), fragment.getString(R.string.lbl_package));
        fragment.tvNumberPackageSticker.setText(text);
    }

    public static void updateFontCount(AllPackageFragment fragment, List list) {
        String text = String.format("%s %s", list.size(), fragment.getString(R.string.lbl_package));
        fragment.tvNumberPackageFont.setText(text);
    }

    @OnClick({R.id.cv_font, R.id.cv_sticker})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.cv_font: {
                PackageFragment fragment = new PackageFragment();
                Bundle bundle = new Bundle();
                // This key must match the one PackageFragment.initViews reads, otherwise that
                // fragment finds no MenuStyle.
                bundle.putSerializable("com.albevio.addtextphotoEXTRA_MENU_STYLE", MenuStyle.FONT);
                fragment.setArguments(bundle);
                // Both branches place the new fragment in the same fr_content_package container,
                // so only the MenuStyle argument differs.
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
            // Only the two ids listed in @OnClick reach this method, so the default case does
            // nothing.
            default:
                break;
        }
    }
}
