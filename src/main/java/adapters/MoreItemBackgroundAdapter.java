package adapters;

import com.albevio.addtextphoto.data.network.response.BackGroundImageResponse;
import com.albevio.addtextphoto.ui.image_server.adapter.ItemBackgroundAdapter;

/**
 * Every image of one background theme (ItemBackgroundAdapter shows only the first six): images
 * idStartBg to idEndBg.
 */
public final class MoreItemBackgroundAdapter extends ItemBackgroundAdapter {

    public MoreItemBackgroundAdapter(BackGroundImageResponse.BackGroundItem item) {
        super(item);
    }

    @Override
    public int getItemCount() {
        return Integer.parseInt(backgroundItem.getIdEndBg()) - Integer.parseInt(backgroundItem.getIdStartBg()) + 1;
    }
}
