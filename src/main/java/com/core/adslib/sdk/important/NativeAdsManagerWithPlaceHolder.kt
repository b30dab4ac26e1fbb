package com.core.adslib.sdk.important

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.core.adslib.sdk.NetworkUtil
import com.core.adslib.sdk.OnePublisherNativeAdUtils
import com.core.adslib.sdk.openbeta.AdsTestUtils
import com.core.adslib.sdk.viewcustom.NativeContainerWithPlaceholder

/**
 * Native ad in a NativeContainerWithPlaceholder: the shimmer placeholder runs until an ad view is put in the
 * container; purchasers and offline devices get no container at all.
 */
class NativeAdsManagerWithPlaceHolder(private val activity: FragmentActivity) :
    OnePublisherNativeAdUtils(activity, activity.lifecycle) {

    fun initNativeAds(adId: String, container: NativeContainerWithPlaceholder, layoutId: Int) {
        if (AdsTestUtils.isInAppPurchase(activity) || !NetworkUtil.isNetworkConnect(activity)) {
            container.visibility = View.GONE
            return
        }
        container.shimmer.startShimmer()
        container.frAdsContainer.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) {
                container.shimmer.stopShimmer()
                container.shimmer.visibility = View.GONE
            }

            override fun onChildViewRemoved(parent: View?, child: View?) {
            }
        })
        initNativeGoogleAds(activity, adId, container.frAdsContainer, layoutId)
    }
}
