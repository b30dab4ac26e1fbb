package com.core.adslib.sdk.viewcustom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.fenrofen.photosdk.R;

@SuppressWarnings("ALL")
public class OneNativeSmallContainer extends FrameLayout {

    private FrameLayout frameContainer;

    public OneNativeSmallContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    private void init(AttributeSet attrs, int defStyle) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ad_native_container_small, this);
        frameContainer = view.findViewById(R.id.oneNativeContainer);
    }

    public FrameLayout getFrameContainer() {
        return frameContainer;
    }
}
