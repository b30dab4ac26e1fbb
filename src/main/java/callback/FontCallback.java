package callback;

import android.view.View;

/** A tap on a row of the font lists, by position. */
public interface FontCallback {
    void onItemClick(int position, View view);
}
