/*
 * Keeps one shared set of cross-promotion entries and hands out the entry or entries chosen for
 * each ad slot. The first call to get or init creates the single instance and runs initData.
 * initData makes sure stored data exists, fills an id-to-entry map from it, then asks
 * CrossUtils.getConfig for fresh data and refills the map on success. fillCrossData accepts only a
 * response that has entries, rebuilds the map and preloads every image URL through Glide. The slot
 * getters read ids from the current response and look them up in that map, returning null when
 * nothing matches.
 */
package com.core.adslib.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.core.adslib.sdk.crossads.CrossEntity;
import com.core.adslib.sdk.crossads.CrossListenner;
import com.core.adslib.sdk.crossads.CrossRespose;
import com.core.adslib.sdk.crossads.CrossUtils;
import com.core.adslib.sdk.openbeta.AppContext;

import java.util.ArrayList;
import java.util.HashMap;

public class CrossAdManagerUtils {
    private String TAG = "CrossAd ";
    private CrossAdSyncListener syncListener;
    private Context context;
    // Cross Data
    private HashMap<Integer, CrossEntity> crossEntityHashMap = new HashMap<>();
    /**
     * The response whose slot ids the getters read. It is set by the setDataDefault result in
     * initData, by fillCrossData, and directly by the network success callback.
     */
    private CrossRespose mCrossRespose = null;
    /**
     * Created by whichever of get or init runs first. Later calls return it unchanged, so a
     * context passed to a later init is ignored.
     */
    private static CrossAdManagerUtils instances;

    public CrossAdManagerUtils(Context context) {
        this.context = context;
        this.TAG += context.getClass().getSimpleName();
    }

    // Preloads the images into Glide's cache; the results themselves are not used
    private void downloadImageWithGlide(ArrayList<String> urls) {
        // A null or empty list does nothing. Otherwise each URL starts its own bitmap request on
        // the stored context, and the empty target callbacks leave the loaded bitmap unused.
        if (urls == null || urls.size() <= 0)  return;
        for (String url : urls) {
            final RequestBuilder<Bitmap> rb = Glide.with(context).asBitmap().load(url);
            rb.into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }
    }

    private void fillCrossData(CrossRespose mCrossRespose) {
        // A null response, or one with null or empty adsdata, leaves both the previous response
        // and the map untouched.
        if (mCrossRespose == null || mCrossRespose.adsdata == null || mCrossRespose.adsdata.size() <= 0)
            return;
        this.mCrossRespose = mCrossRespose;
        // Clearing before the refill means ids absent from the new response can no longer be found
        // by the getters.
        crossEntityHashMap.clear();
        ArrayList<String> urls = new ArrayList<>();
        // Each non-null entity adds up to five URLs, in the order popup, native, store, full icon,
        // icon. A null entity adds nothing to the URL list or the map.
        for (CrossEntity entity : mCrossRespose.adsdata) {
            if (entity != null) {
                if (entity.popupUrl != null) {
                    urls.add(entity.popupUrl);
                }
                if (entity.nativeUrl != null) {
                    urls.add(entity.nativeUrl);
                }
                if (entity.storeUrl != null) {
                    urls.add(entity.storeUrl);
                }
                if (entity.iconUrlFull != null) {
                    urls.add(entity.iconUrlFull);
                }
                if (entity.iconUrl != null) {
                    urls.add(entity.iconUrl);
                }
            }

            if (entity != null && entity.id > 0) {
                crossEntityHashMap.put(entity.id, entity);
            }
        }

        downloadImageWithGlide(urls);
    }

    public static CrossAdManagerUtils get() {
        if (instances == null) {
            instances = new CrossAdManagerUtils(AppContext.get().getContext());
            // initData runs only when the instance is first created, so syncListener is still null
            // at this point. A listener set later through setSyncListener hears only the network
            // outcome, and only if it arrives after the listener was set.
            instances.initData(true);
        }
        return instances;
    }

    public static CrossAdManagerUtils init(Context context) {
        if (instances == null) {
            instances = new CrossAdManagerUtils(context);
            instances.initData(true);
        }

        return instances;
    }

    /**
     *
     * @param isNetworkLoad: Nếu true - sau khi lấy dữ liệu cache sẽ kết nối đến server để cập nhật dữ liệu
     */
    private void initData(boolean isNetworkLoad) {
        if (context == null) return;

        // When there is no stored data, or its adsdata is null, the value returned by
        // CrossUtils.setDataDefault becomes mCrossRespose. The check below then reads the stored
        // data again.
        if (CrossUtils.getDataInfo(context) == null || (CrossUtils.getDataInfo(context) != null && CrossUtils.getDataInfo(context).adsdata == null)) {
            // Nếu dữ liệu trống thì đặt dữ liệu mặc định
            mCrossRespose = CrossUtils.setDataDefault(context);
        }

        // Stored data with at least one entry fills the map and is reported as a success before
        // any network reply arrives.
        if (CrossUtils.getDataInfo(context) != null && CrossUtils.getDataInfo(context).adsdata != null && CrossUtils.getDataInfo(context).adsdata.size() > 0) {
            fillCrossData(CrossUtils.getDataInfo(context));
            if (syncListener != null) {
                syncListener.onSyncSuccess();
            }
        }

        if (isNetworkLoad) {
            CrossUtils.getConfig(context, new CrossListenner() {
                @Override
                public void onSuccess(CrossRespose response) {
                    // The reply is stored before fillCrossData checks it. A reply with null or
                    // empty adsdata therefore still replaces mCrossRespose, and the getters then
                    // return null even though the old map is kept.
                    mCrossRespose = response;
                    fillCrossData(response);

                    if (syncListener != null)
                        syncListener.onSyncSuccess();
                }

                @Override
                public void onError(String msg) {
                    if (syncListener != null)
                        syncListener.onSyncFail(msg);
                }
            });
        }
    }

    /**
     * Returns the entry whose id equals homeBanner. Any failed null check, or an id that is not in
     * the map, gives null.
     */
    public CrossEntity getCrossBannerHome() {
        if (crossEntityHashMap == null) return null;
        if (mCrossRespose == null) return null;
        if (mCrossRespose.adsdata == null || mCrossRespose.adsdata.size() <= 0) return null;
        CrossEntity crossEntity = crossEntityHashMap.get(mCrossRespose.homeBanner);
        if (crossEntity != null) return crossEntity;
        return null;
    }

    public CrossEntity getCrossBannerOther() {
        if (crossEntityHashMap == null) return null;
        if (mCrossRespose == null) return null;
        if (mCrossRespose.adsdata == null || mCrossRespose.adsdata.size() <= 0) return null;
        CrossEntity crossEntity = crossEntityHashMap.get(mCrossRespose.otherBanner);
        if (crossEntity != null) return crossEntity;
        return null;
    }

    public CrossEntity getCrossExitHome() {
        if (crossEntityHashMap == null) return null;
        if (mCrossRespose == null) return null;
        if (mCrossRespose.adsdata == null || mCrossRespose.adsdata.size() <= 0) return null;
        // Only the first id in homeExit is used, and a null or empty homeExit gives null.
        if (mCrossRespose.homeExit == null || mCrossRespose.homeExit.size() <= 0) return null;
        CrossEntity crossEntity = crossEntityHashMap.get(mCrossRespose.homeExit.get(0));
        if (crossEntity != null) return crossEntity;
        return null;
    }

    public CrossEntity getCrossNativeHome() {
        if (crossEntityHashMap == null) return null;
        if (mCrossRespose == null) return null;
        if (mCrossRespose.adsdata == null || mCrossRespose.adsdata.size() <= 0) return null;
        CrossEntity crossEntity = crossEntityHashMap.get(mCrossRespose.homeNative);
        if (crossEntity != null) return crossEntity;
        return null;
    }

    public CrossEntity getCrossNativeOther() {
        if (crossEntityHashMap == null) return null;
        if (mCrossRespose == null) return null;
        if (mCrossRespose.adsdata == null || mCrossRespose.adsdata.size() <= 0) return null;
        CrossEntity crossEntity = crossEntityHashMap.get(mCrossRespose.otherNative);
        if (crossEntity != null) return crossEntity;
        return null;
    }

    /**
     * Keeps the order of otherList and drops ids that are not in the map. For example, otherList
     * [3, 9, 5] with only 3 and 5 mapped gives [entry 3, entry 5]. If no id matches, the result is
     * null, not an empty list.
     */
    public ArrayList<CrossEntity> getCrossMoreApp() {
        if (mCrossRespose == null) return null;
        if (mCrossRespose.adsdata == null || mCrossRespose.adsdata.size() <= 0) return null;
        ArrayList<CrossEntity> lstCrossEntity = new ArrayList<>();
        if (mCrossRespose.otherList != null && mCrossRespose.otherList.size() > 0) {
            for (int idApp : mCrossRespose.otherList) {
                CrossEntity entity = crossEntityHashMap.get(idApp);
                if (entity != null)
                    lstCrossEntity.add(entity);
            }
        }

        if (lstCrossEntity.size() > 0) return lstCrossEntity;
        return null;
    }

    /**
     * Built the same way from homeList. An id that appears twice in homeList puts its entry in the
     * result twice.
     */
    public ArrayList<CrossEntity> getCrossIconHome() {
        if (crossEntityHashMap == null) return null;
        if (mCrossRespose == null) return null;
        if (mCrossRespose.adsdata == null || mCrossRespose.adsdata.size() <= 0) return null;

        ArrayList<CrossEntity> lstCrossEntity = new ArrayList<>();

        if (mCrossRespose.homeList != null && mCrossRespose.homeList.size() > 0) {
            for (int idApp : mCrossRespose.homeList) {
                CrossEntity entity = crossEntityHashMap.get(idApp);
                if (entity != null)
                    lstCrossEntity.add(entity);
            }
        }

        if (lstCrossEntity.size() > 0) return lstCrossEntity;
        return null;
    }

    public interface CrossAdSyncListener {
        void onSyncSuccess();

        void onSyncFail(String msg);
    }

    /**
     * Replaces any earlier listener. The same field is read after the cached fill and by both
     * network callbacks.
     */
    public void setSyncListener(CrossAdSyncListener listener) {
        syncListener = listener;
    }
}
