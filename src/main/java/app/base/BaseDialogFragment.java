/*
 * Base for dialogs that supply a layout id, a setup hook and sizing rules: the view is inflated
 * and bound with ButterKnife, the window is made untitled, transparent and cancelable, and onStart
 * sizes it from the host activity's window. The hosting BaseActivity2 is kept as listener between
 * onAttach and onDetach for messages, and show removes any earlier fragment under the same tag
 * before showing.
 */
package app.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.utils.DebugLog;

public abstract class BaseDialogFragment extends DialogFragment {


    /**
     * Null unless the host is a BaseActivity2, and again after onDetach, so each use checks it
     * first.
     */
    public BaseActivity2 listener;
    public FirebaseAnalytics analytics;
    public Unbinder unbinder;
    public abstract int getLayoutId();

    public abstract void setupDialog();
    public abstract boolean isFullScreen();
    public abstract int getWidthPercent();

    public void showMessage(int resId) {
        if (listener != null) {
            listener.showMessage(resId);
        }
    }

    public BaseDialogFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity2) {
            this.listener = (BaseActivity2) context;
        }
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout parameters on the layout's root are not applied;
        // the window size is set in onStart instead.
        View view = inflater.inflate(getLayoutId(), null);
        // The Unbinder is kept so onDestroy can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        if (getDialog().getWindow() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().setCanceledOnTouchOutside(true);
            getDialog().setCancelable(true);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // analytics is set before setupDialog so subclasses can log from their setup.
        analytics = FirebaseAnalytics.getInstance(requireActivity());
        setupDialog();

    }

    @Override
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // A separate transaction removes the fragment already shown under this tag and records a
        // back-stack entry before super.show commits its own.
        androidx.fragment.app.FragmentTransaction ft = manager.beginTransaction();
        Fragment prev = manager.findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
        // Any exception from super.show is only logged, so callers never see a failed show.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            DebugLog.log(e.getMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog().getWindow() != null) {
            if (isFullScreen()) {
                getDialog().getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                // getWidthPercent counts tenths: with a 2000 px decor height and a value of 8 the
                // dialog is 1600 px tall, pinned to the bottom; multiplying before dividing keeps
                // integer precision.
                getDialog().getWindow().setLayout(
                        getActivity().getWindow().getDecorView().getWidth(),
                        getActivity().getWindow().getDecorView().getHeight() * getWidthPercent() / 10
                );
                getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            } else {
                // With a 1080 px decor width and a value of 9 the dialog is 972 px wide, its
                // height following its content.
                getDialog().getWindow().setLayout(
                        getActivity().getWindow().getDecorView().getWidth() * getWidthPercent() / 10,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Skips saving the fragment state.
    }
}
