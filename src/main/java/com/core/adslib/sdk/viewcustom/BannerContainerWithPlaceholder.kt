/*
 * Builds a banner ad slot with a shimmer placeholder. The constructors that take attributes
 * inflate the banner container layout into this view. When inflation finishes, the shimmer and the
 * inner ad frame are looked up by id and kept in public fields, so callers can run the placeholder
 * and add the ad view.
 */
package com.core.adslib.sdk.viewcustom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.fenrofen.photosdk.R
import com.facebook.shimmer.ShimmerFrameLayout

class BannerContainerWithPlaceholder : FrameLayout {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView(context, attrs)
    }

    /**
     * Assigned only in onFinishInflate, so reading this or shimmer before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var frAdsContainer: FrameLayout
    lateinit var shimmer: ShimmerFrameLayout

    override fun onFinishInflate() {
        super.onFinishInflate()
        shimmer = findViewById(R.id.shimmer_layout)
        frAdsContainer = findViewById(R.id.fr_banner_ads_container)
    }


    private fun initView(context: Context, attrs: AttributeSet) {
        LayoutInflater.from(context).inflate(R.layout.layout_banner_container, this)
    }

}
