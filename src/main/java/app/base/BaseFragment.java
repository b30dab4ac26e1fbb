/*
 * Base for screens that supply a layout id and an initViews hook: the view is inflated into its
 * container, bound with ButterKnife and handed to initViews, and on destroy the bindings are
 * released and any progress dialog is closed. Messages, analytics events and tab coloring go to
 * the hosting BaseActivity2, and each does nothing when no such activity is attached.
 */
package app.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import androidx.core.content.ContextCompat;

import java.util.List;

public abstract class BaseFragment extends Fragment {


    public BaseActivity2 listener;
    /**
     * Not created here; subclasses assign it, and dismissProgress cancels it only while it is
     * showing.
     */
    public ProgressDialog progressDialog;

    public Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initViews(View view);

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
               progressDialog.cancel();
        }
    }

    public void applyColorToTextViews(int color, List<TextView> menu) {
        if (listener != null) {
            listener.setSelectedTab(color, menu);
        }
    }

    /**
     * Only the element at index 0 changes: its text and each non-null compound drawable are tinted
     * white with SRC_IN, which keeps the drawable's shape but replaces its color; an empty list
     * changes nothing.
     */
    public void tintFirstTextView(List<TextView> menu) {
        if (listener != null) {
            BaseActivity2 activity = listener;
            for (int i = 0; i < menu.size(); i++) {
                if (i == 0) {
                    TextView textView = menu.get(i);
                    textView.setTextColor(ContextCompat.getColor(activity,R.color.white));
                    for (Drawable drawable : textView.getCompoundDrawables()) {
                        if (drawable != null) {
                            drawable.setColorFilter(new PorterDuffColorFilter(
                                    ContextCompat.getColor(activity, R.color.white), PorterDuff.Mode.SRC_IN));
                        }
                    }
                }
            }
        }
    }

    public void showMessage(int resId) {
        if (listener != null) {
            listener.showMessage(resId);
        }
    }

    public void logEvent(String string) {
        if (listener != null) {
            listener.logEvent(string);
        }
    }

    public BaseFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity2) {
            this.listener = (BaseActivity2) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself, while
        // passing the container still applies the root's layout parameters.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews runs after ButterKnife.bind in onCreateView, so bound fields are ready.
        initViews(view);
    }

    @Override
    public void onDestroy() {
        // Bindings are released in onDestroy, not when the view alone is destroyed.
        if (unbinder != null) {
            unbinder.unbind();
        }
        dismissProgress();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }
}
