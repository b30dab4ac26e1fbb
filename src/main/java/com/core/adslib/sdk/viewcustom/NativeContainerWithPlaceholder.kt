/*
 * Builds a native ad slot whose inner layout can be chosen from XML. initView reads the layout
 * from the view's styled attributes, falling back to the large native container, and inflates it
 * into this FrameLayout. Once inflation finishes, onFinishInflate looks up the shimmer placeholder
 * and the ad frame by id and exposes them for callers.
 */
package com.core.adslib.sdk.viewcustom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.fenrofen.photosdk.R
import com.facebook.shimmer.ShimmerFrameLayout

class NativeContainerWithPlaceholder : FrameLayout {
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
     * Holds RESOURCE_NOT_SET until initView replaces it with the attribute value or the default
     * layout.
     */
    private var layoutContainer: Int = RESOURCE_NOT_SET
    lateinit var frAdsContainer: FrameLayout
    lateinit var shimmer: ShimmerFrameLayout


    private fun initView(context: Context, attrs: AttributeSet) {

        //get custom view attributes
        val typedArray = context
            .theme
            .obtainStyledAttributes(attrs, R.styleable.NativeContainerWithPlaceholder, 0, 0)
        try {
            // get XML attributes
            this.layoutContainer = typedArray.getResourceId(
                0,
                R.layout.native_large_container_with_place_holder
            )

        } catch (ex: Exception) {
        } finally {
            // The TypedArray is recycled in finally, so it is released even if reading the
            // attribute throws.
            typedArray.recycle()
        }
        // Inflating with this as the root attaches the chosen layout's views as children, so the
        // ids looked up later must exist in every layout used here.
        LayoutInflater.from(context).inflate(this.layoutContainer, this)
    }

    /**
     * Both ids must exist in the inflated layout; the banner view looks up a different
     * ad-container id.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        shimmer = findViewById<ShimmerFrameLayout>(R.id.shimmer_layout)
        frAdsContainer = findViewById<FrameLayout>(R.id.fr_ads_container)
    }

    companion object {
        const val RESOURCE_NOT_SET: Int = -1
    }

}
