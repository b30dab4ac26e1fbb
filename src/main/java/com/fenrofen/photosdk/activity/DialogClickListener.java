/*
 * Shared click listener that picks its behavior from an action code fixed at construction and
 * casts the stored target to the type that code needs; a mismatched pair throws ClassCastException
 * when clicked. The codes cover a color brush, clearing a text dialog's input, backing out of two
 * screens, opening a photo's menu popup in the creations list and wiping a signature pad. Any
 * other code dismisses a material dialog.
 */
package com.fenrofen.photosdk.activity;

import android.content.Context;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.kyanogen.signatureview.SignatureView;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.Photo;
import com.albevio.addtextphoto.ui.image_server.ImageFromServerActivity;
import com.albevio.addtextphoto.ui.imagechoose.MoreBackgroundActivity;
import com.albevio.addtextphoto.ui.mycreative.MyCreateActivity;
import com.albevio.addtextphoto.ui.mycreative.adapter.MyCreateAdapter;
import com.albevio.addtextphoto.utils.DialogActionListener;
import com.albevio.addtextphoto.utils.DialogContextListener;
import com.albevio.addtextphoto.utils.DismissOnTouchListener;
import com.albevio.addtextphoto.utils.PopupClickDismissAltListener;
import com.albevio.addtextphoto.utils.PopupClickDismissListener;
import app.ui.mycreative.MyCreateItemListener;
import app.ui.mycreative.PhotoMenuClickListener;
import dialog.TextEntryDialog;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public DialogClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = action;
        Object obj = target;
        switch (id) {
            case 0:
                ((EditorPhotoActivity) obj).showColorBrush();
                return;
            case 1:
                TextEntryDialog textDialog = (TextEntryDialog) obj;
                EditText editText = textDialog.inputField;
                // With no input field, nothing happens, not even the refresh.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    // The refresh runs after the clear, so the dialog sees the empty input. A null
                    // Editable skips the clear but still refreshes.
                    textDialog.refreshInput();
                    return;
                }
                return;
            case 2:
                ImageFromServerActivity serverActivity = (ImageFromServerActivity) obj;
                int i = ImageFromServerActivity.initialValue;
                serverActivity.onBackPressed();
                return;
            case 3:
                MoreBackgroundActivity backgroundActivity = (MoreBackgroundActivity) obj;
                int i2 = MoreBackgroundActivity.DEFAULT_INDEX;
                backgroundActivity.onBackPressed();
                return;
            case 4:
                MyCreateAdapter.ViewHolder holder = (MyCreateAdapter.ViewHolder) obj;
                int i3 = MyCreateAdapter.ViewHolder.DEFAULT_POSITION;
                holder.getClass();
                // Precondition: the clicked view's tag holds the Photo for this row.
                Photo photo = (Photo) view.getTag();
                MyCreateAdapter.ItemListener callback = holder.adapter.listener;
                // The adapter's listener must be a MyCreateItemListener. Without a listener, the
                // click does nothing.
                if (callback != null) {
                    View itemView = holder.itemView;
                    MyCreateItemListener myCreateItemListener = (MyCreateItemListener) callback;
                    int i4 = MyCreateActivity.DEFAULT_CODE;
                    MyCreateActivity createActivity = myCreateItemListener.activity;
                    // One menu handler holds the activity and the photo, and all four popup
                    // buttons below share it.
                    PhotoMenuClickListener photoMenuClickListener = new PhotoMenuClickListener(createActivity, photo);
                    LayoutInflater layoutInflater = (LayoutInflater) createActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // The layout is inflated with no parent; its size comes from the wrap-content
                    // values given to the popup.
                    View layout = layoutInflater.inflate(R.layout.pop_up_layout, (ViewGroup) null);
                    // The final true makes the popup focusable, so it takes input until it is
                    // dismissed. It is centered with zero offset in the window of the clicked row.
                    PopupWindow popUp = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    popUp.showAtLocation(itemView, Gravity.CENTER, 0, 0);
                    TextView shareBtn = layout.findViewById(R.id.btn_share);
                    // Each menu button's listener receives the popup along with the shared
                    // handler.
                    shareBtn.setOnClickListener(new DialogActionListener(photoMenuClickListener, popUp, 2));
                    TextView editBtn = layout.findViewById(R.id.btn_edit);
                    editBtn.setOnClickListener(new DialogContextListener(2, photoMenuClickListener, popUp));
                    ((TextView) layout.findViewById(R.id.btn_delete)).setOnClickListener(new PopupClickDismissListener(photoMenuClickListener, popUp));
                    ((TextView) layout.findViewById(R.id.btn_set_wallpaper)).setOnClickListener(new PopupClickDismissAltListener(photoMenuClickListener, popUp));
                    // Touches on the layout itself, outside the buttons, go to a listener that
                    // holds the popup.
                    layout.setOnTouchListener(new DismissOnTouchListener(popUp));
                    return;
                }
                return;
            case 5:
                SignatureView signatureView = (SignatureView) obj;
                // The strokes are cleared first; postInvalidate then schedules a redraw and may be
                // called from any thread.
                signatureView.clearCanvas();
                signatureView.postInvalidate();
                return;
            default:
                ((MaterialDialog) obj).dismiss();
                return;
        }
    }
}
