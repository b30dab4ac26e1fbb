package app.ui.callback;

import android.view.View;

import app.base.BaseFragment;

import com.albevio.addtextphoto.R;

/**
 * Options panel for the eraser; it has no controls.
 */
public class EraserOptionsFragment extends BaseFragment {

    /**
     * There is nothing to bind here; only the layout is supplied.
     */
    @Override
    public void initViews(View root) {
        
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_eraser;
    }

}
