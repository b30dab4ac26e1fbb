package fontstore;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.albevio.addtextphoto.data.db.entity.FontItem;
import com.albevio.addtextphoto.data.sharepreference.SharedPreference;
import com.albevio.addtextphoto.data.sharepreference.FontItemListType;
import com.albevio.photoeditor.fragment.font.FontManagerFragment;
import com.google.gson.Gson;

import java.util.List;

/** On a change of the font data, or on fonts added in "More fonts", the store page (type 1) reloads the fonts in use (they may have been added in the store). */
public final class FontListObserver implements Observer<Object> {
    public final FontManagerFragment fragment;

    public FontListObserver(FontManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object fontData) {
        if (fragment.fontType != 1) return;
        String data = SharedPreference.preferences.getString("KEY_LIST_FONT_ITEM_USE", "");
        List<FontItem> fonts = fragment.fontAdapter.fontItems;
        fonts.clear();
        if (!TextUtils.isEmpty(data)) {
            fonts.addAll(new Gson().<List<FontItem>>fromJson(data, new FontItemListType().getType()));
        }
        fragment.fontAdapter.notifyDataSetChanged();
    }
}
