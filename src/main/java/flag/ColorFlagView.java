package flag;

import android.content.Context;

import com.albevio.addtextphoto.R;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.flag.FlagView;

/**
 * The flag over the colour picker (DialogHelper.showColorPickerDialog): a swatch of the colour
 * under the selector.
 */
public final class ColorFlagView extends FlagView {
    public ColorFlagView(Context context) {
        super(context, R.layout.layout_color_flag);
    }

    @Override
    public void onRefresh(ColorEnvelope colorEnvelope) {
        findViewById(R.id.flag_color).setBackgroundColor(colorEnvelope.getColor());
    }
}
