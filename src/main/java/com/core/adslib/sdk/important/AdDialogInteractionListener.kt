package com.core.adslib.sdk.important

/** What the user chose in AdDialogFragment: let the countdown run out (show the ad) or cancel. */
interface AdDialogInteractionListener {
    fun onShowAd()
    fun onCancelAd()
}
