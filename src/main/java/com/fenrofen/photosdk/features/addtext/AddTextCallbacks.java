/*
 * Bundles five single-method callbacks into one object that forwards each call to the object given
 * at construction: window insets, reward earned, observable source, mapping function and consumer.
 * Each method casts that object to a different type. An instance therefore only works through the
 * interface that matches its delegate, and calling any other method throws ClassCastException. The
 * mapping function turns stored sticker groups into views, and the observable source emits the
 * downloaded font groups.
 */
package com.fenrofen.photosdk.features.addtext;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import app.data.source.DatabaseHolder;

import com.core.adslib.sdk.OneRewardAdsUtils;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.albevio.addtextphoto.data.db.entity.GroupSticker;
import com.albevio.addtextphoto.utils.CommonUtils;
import com.albevio.photoeditor.fragment.MainGroupStickerDialogFragment;
import com.albevio.photoeditor.fragment.font.MoreFontActivity;
import com.albevio.photoeditor.widget.StickerGroupView;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Callback adapter that forwards each interface call to the object it was created with.
 */
public final class AddTextCallbacks implements OnApplyWindowInsetsListener, OnUserEarnedRewardListener, ObservableOnSubscribe, Function, Consumer {
    /**
     * Target of every forwarded call; its runtime type decides which of the interface methods can
     * be used safely.
     */
    public final Object delegate;

    public AddTextCallbacks(Object obj) {
        delegate = obj;
    }

    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return ((TextEditorDialogFragment) delegate).applyInsets(view, insets);
    }

    public final void accept(Object obj) {
        MoreFontActivity.updateTabs((MoreFontActivity)delegate, (List)obj);
    }

    public final void subscribe(ObservableEmitter emitter) {
        // Emits the downloaded font packs as one list, then completes, so subscribers get exactly one value.
        emitter.onNext(((DatabaseHolder) delegate).database.getFontGroupDao().getDownloaded());
        emitter.onComplete();
    }

    public final Object apply(Object obj) {
        MainGroupStickerDialogFragment mainGroupStickerDialogFragment = (MainGroupStickerDialogFragment)delegate;
        List<GroupSticker> list = (List<GroupSticker>)obj;
        mainGroupStickerDialogFragment.getClass();
        GroupSticker defaultEmojiGroup = CommonUtils.createDefaultEmojiGroup();
        // A null input is treated as having no stored groups, so the emoji group is still shown.
        if (list == null) {
            list = new ArrayList();
        }
        // Inserts the built-in emoji group at the front of the given list itself. For two stored
        // groups, the output holds three views with the emoji group first.
        list.add(0, defaultEmojiGroup);
        ArrayList arrayList = new ArrayList();

        if (list.size() > 0) {
            for (GroupSticker sticker : list) {
                // Each view is built with the fragment's activity, so the fragment must be
                // attached when this mapping runs.
                StickerGroupView stickerGroupView = new StickerGroupView(mainGroupStickerDialogFragment.getActivity());
                stickerGroupView.setGroupSticker(sticker);
                arrayList.add(stickerGroupView);
            }
        }
        return arrayList;
    }

    public final void onUserEarnedReward(RewardItem rewardItem) {
        OneRewardAdsUtils.onRewardEarned((OneRewardAdsUtils)delegate, rewardItem);
    }
}
