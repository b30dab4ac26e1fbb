/*
 * Two callbacks share one holder class: a native-ad load listener that hands each loaded ad to
 * NativeAdsManager, and an Rx consumer that refreshes a purchased-package item in PackageFragment.
 * Each constructor fills the same four fields for one role. Whichever callback fires casts the
 * fields back to that role's types, so an instance must only be registered for the callback that
 * matches its constructor.
 */
package com.core.adslib.sdk.important;

import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.albevio.addtextphoto.data.db.entity.GroupFont;
import com.albevio.addtextphoto.data.db.entity.GroupItem;
import com.albevio.addtextphoto.ui.puchased.fragment.PackageFragment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import io.reactivex.functions.Consumer;
import utils.FileUtils;

public final class AdLoadCallback
        implements NativeAd.OnNativeAdLoadedListener, Consumer<Object> {

    /**
     * Holds either a NativeAdsManager or a PackageFragment, depending on which constructor built
     * this instance.
     */
    public final Object target;

    public final int index;

    public final Object extra;

    public final Object data;

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        // Passes the stored slot index, container layout and string, together with the loaded ad,
        // to the manager's static handler.
        NativeAdsManager.onNativeAdLoaded(
                (NativeAdsManager) target, index,
                (FrameLayout) extra, (String) data,
                ad);
    }



    @Override
    public final void accept(Object result) throws IOException {
        PackageFragment f = (PackageFragment) target;
        GroupFont group = (GroupFont) extra;
        GroupItem item = (GroupItem) data;
        ArrayList<Integer> types = f.state.types;
        Integer type = 2;
        // remember type 2 only once
        if (!types.contains(type)) {
            f.state.types.add(type);
        }
        // Resolves the group's destination folder through the fragment's activity and processes
        // it, then refreshes the item at the stored index.
        FileUtils.processFolder(new File(group.getDestinationFolderFile(f.getActivity())));
        f.updateItem(item, index);
    }

    public AdLoadCallback(
            NativeAdsManager target,
            int index, FrameLayout extra,
            String data) {
        this.target = target;
        this.index = index;
        this.extra = extra;
        this.data = data;
    }

    public AdLoadCallback(
            PackageFragment target,
            GroupFont extra,
            GroupItem data
            , int index) {
        this.target = target;
        this.extra = extra;
        this.data = data;
        this.index = index;
    }

}
