/*
 * Wraps a SeekBar and a title label inflated from a layout, and forwards seek events to one
 * listener set from outside. setupViews installs a fixed inner listener once, and that listener
 * reads seekBarListener at each event. So the outer listener may be set or replaced at any time,
 * before or after setup.
 */
package com.albevio.photoeditor.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.albevio.addtextphoto.R;

import app.base.BaseLayout;

public class SeekbarView extends BaseLayout {

    @BindView(R.id.sb1)
    SeekBar seekBar;

    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * Null until setOnSeekBarChangeListener is called; events that arrive while it is null are
     * dropped.
     */
    public SeekBar.OnSeekBarChangeListener seekBarListener;

    public SeekbarView(Context context) {
        super(context);
    }

    public SeekbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.layout_item_menu_text_alpha;
    }

    /**
     * Needs the seekBar field bound before it runs, since it calls into it directly.
     */
    @Override
    public final void setupViews() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (seekBarListener != null) {
                    seekBarListener.onProgressChanged(seekBar, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (seekBarListener != null) {
                    seekBarListener.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBarListener != null) {
                    seekBarListener.onStopTrackingTouch(seekBar);
                }
            }
        });
    }

    /**
     * Goes straight to the bound SeekBar, so this and setProgress also need the views bound first.
     */
    public void setMax(int max) {
        seekBar.setMax(max);
    }

    public void setProgress(int value) {
        seekBar.setProgress(value);
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener l) {
        seekBarListener = l;
    }

    public void setTitle(String title) {
        // A null or empty title hides the label entirely rather than showing blank space.
        if (TextUtils.isEmpty(title)) {
            tvName.setVisibility(View.GONE);
        } else {
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(title);
        }

    }
}
