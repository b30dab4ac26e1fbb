/*
 * Deletes every photo the adapter reports as selected through the screen's view model, then closes
 * the screen's action mode if one is open.
 */
package app.ui.mycreative;

import android.view.View;

import androidx.appcompat.view.ActionMode;

import com.albevio.addtextphoto.ui.mycreative.MyCreateActivity;

public final class DeleteSelectedClickListener implements View.OnClickListener {
    public final MyCreateActivity activity;

    public DeleteSelectedClickListener(MyCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MyCreateActivity myCreateActivity = this.activity;
        myCreateActivity.viewModel.deletePhotos(myCreateActivity.adapter.getListFileSelected());
        ActionMode actionMode2 = myCreateActivity.actionMode;
        if (actionMode2 != null) {
            actionMode2.finish();
            // Clearing the field after finish marks that no action mode is active, so a repeated
            // click skips the finish call.
            myCreateActivity.actionMode = null;
        }
    }
}
