package fontstore;

import androidx.lifecycle.Observer;

import com.albevio.addtextphoto.data.db.entity.FontItem;
import com.albevio.photoeditor.fragment.font.MoreFontActivity;

/**
 * A published font toggles its place in the activity's fonts in use: a new one is added, one
 * already in use is taken out.
 */
public final class MoreFontObserver implements Observer<FontItem> {
    public final MoreFontActivity activity;

    public MoreFontObserver(MoreFontActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(FontItem font) {
        if (font == null) return;
        for (int i = 0; i < activity.getUsedFonts().size(); i++) {
            if (activity.getUsedFonts().get(i).getId() == font.getId()) {
                activity.getUsedFonts().remove(i);
                return;
            }
        }
        activity.getUsedFonts().add(font);
    }
}
