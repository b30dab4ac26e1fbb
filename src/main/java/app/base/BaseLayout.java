/*
 * Base for custom views that inflate their own layout into themselves, bind it with ButterKnife
 * and then call setupViews, with the attribute constructor calling applyAttributes between binding
 * and setup.
 */
package app.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;

import dispatch.ActivityDispatch;

public abstract class BaseLayout extends RelativeLayout {

    public FirebaseAnalytics analytics;

    public BaseLayout(Context context) {
        super(context);
        try {
            // getLayoutResource runs from the superclass constructor before subclass fields are
            // initialized, so it must not depend on them.
            LayoutInflater.from(context).inflate(getLayoutResource(), this, true);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            if (context instanceof AppCompatActivity) {
                int dispatchValue = ActivityDispatch.state;
                ActivityDispatch.Callbacks.onOutOfMemory((AppCompatActivity) context);
            }
            return;
        }
        ButterKnife.bind(this, this);
        setupViews();
    }

    public BaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            LayoutInflater.from(context).inflate(getLayoutResource(), this, true);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            if (context instanceof AppCompatActivity) {
                int dispatchValue = ActivityDispatch.state;
                ActivityDispatch.Callbacks.onOutOfMemory((AppCompatActivity) context);
            }
            return;
        }
        ButterKnife.bind(this, this);
        applyAttributes(attrs);
        setupViews();
    }

    /**
     * Does nothing by default; only the constructor taking attrs calls it.
     */
    public void applyAttributes(AttributeSet attrs) {

    }

    public abstract void setupViews();

    public abstract int getLayoutResource();
}
