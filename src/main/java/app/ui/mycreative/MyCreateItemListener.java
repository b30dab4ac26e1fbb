/*
 * Binds the creations screen to the adapter's item callbacks; it overrides none of them, so any
 * callback behavior comes from the interface itself.
 */
package app.ui.mycreative;

import com.albevio.addtextphoto.ui.mycreative.MyCreateActivity;
import com.albevio.addtextphoto.ui.mycreative.adapter.MyCreateAdapter;

public final class MyCreateItemListener implements MyCreateAdapter.ItemListener {
    public final MyCreateActivity activity;

    public MyCreateItemListener(MyCreateActivity activity) {
        this.activity = activity;
    }


}
