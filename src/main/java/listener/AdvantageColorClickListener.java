package listener;

import android.view.View;

import com.albevio.photoeditor.widget.ColorView;

/** The colour strip's "more colours" button: asks the strip's listener to open the full picker. */
public final class AdvantageColorClickListener implements View.OnClickListener {

    public final ColorView colorView;

    public AdvantageColorClickListener(ColorView colorView) {
        this.colorView = colorView;
    }

    @Override
    public void onClick(View v) {
        if (colorView.colorChangeListener != null) colorView.colorChangeListener.onPickerOpened();
    }
}
