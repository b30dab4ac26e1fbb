package fontstore;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.albevio.addtextphoto.data.db.entity.FontItem;

/**
 * Font store state of MoreFontActivity. A font downloaded or tapped in a group page is published
 * here; the three names are one LiveData, which MoreFontObserver turns into the list of fonts in use.
 */
public final class FontViewModel extends ViewModel {
    public final MutableLiveData<FontItem> fontData = new MutableLiveData<>();
    public final MutableLiveData<FontItem> downloadedFont = fontData;
    public final MutableLiveData<FontItem> selectedFontData = fontData;
}
