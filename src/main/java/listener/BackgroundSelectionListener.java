package listener;

import com.albevio.addtextphoto.data.network.response.BackGroundImageResponse;

/**
 * A tap on a background image (the theme item and the image's index in it) or on a colour swatch
 * ("#RRGGBB").
 */
public interface BackgroundSelectionListener {
    void onBackgroundSelected(BackGroundImageResponse.BackGroundItem item, int position);

    void onColorSelected(String color);
}
