/*
 * Shows the stickers of one GroupSticker in a five-column grid and reports a tapped sticker to the
 * shared editor view model. setupViews gets the analytics instance and the activity-scoped
 * EditorViewModel that onStickerAction later uses. setGroupSticker builds a fresh adapter on each
 * call and routes its edit callback to onStickerAction. Results travel through the view model, as
 * stickerBitmap on success or loadFailed on failure.
 */
package com.albevio.photoeditor.widget;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.GroupSticker;
import com.albevio.addtextphoto.ui.edit.EditTextOnPhotoActivity;
import com.albevio.addtextphoto.ui.edit.EditorViewModel;
import com.albevio.photoeditor.fragment.adapter.AdapterStickerItem;

import decoration.SpaceItemDecoration;


import app.base.BaseLayout;

public class StickerGroupView extends BaseLayout {

    public static final int DEFAULT_INDEX = 0;
    @BindView(R.id.rc_child_sticker)
    RecyclerView rcChildSticker;

    public EditorViewModel viewModel;
    public GroupSticker groupSticker;

    public StickerGroupView(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.layout_sticker_group_view;
    }

    @Override
    public final void setupViews() {
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Scoped to the hosting activity, so it shares one EditorViewModel with other views in
        // that activity. The context must be an EditTextOnPhotoActivity, or the cast throws.
        viewModel = new ViewModelProvider((EditTextOnPhotoActivity) getContext()).get(EditorViewModel.class);
        rcChildSticker.setLayoutManager(new GridLayoutManager(getContext(), 5));
        rcChildSticker.addItemDecoration(new SpaceItemDecoration(6, 6));
    }

    public void setGroupSticker(GroupSticker group) {
        groupSticker = group;
        AdapterStickerItem adapter = new AdapterStickerItem(group);
        rcChildSticker.setAdapter(adapter);
        // The lambda captures the group parameter, not the field, so the callback reports the
        // group this adapter was built from.
        adapter.editCallback = (type, sticker, icon) -> onStickerAction(group, type, sticker, icon);
    }

    public GroupSticker getGroupSticker() {
        return groupSticker;
    }

    public String getNameGroup() {
        // Empty string when no group has been set yet.
        return groupSticker != null ? groupSticker.getEventName() : "";
    }

    /**
     * A tapped sticker: a missing icon marks the load as failed without logging the selection;
     * otherwise the selection is logged and an asset sticker, or a downloaded one whose file
     * exists, goes to the editor.
     */
    public final void onStickerAction(GroupSticker groupSticker, int type,
                                      com.albevio.addtextphoto.data.db.entity.Sticker sticker, android.graphics.Bitmap icon) {
        if (icon == null) {
            viewModel.loadFailed.setValue(true);
            return;
        }
        android.os.Bundle bundle = new android.os.Bundle();
        // Needs a non-null groupSticker, since getEventId is called on it.
        bundle.putString("group_id", String.valueOf(groupSticker.getEventId()));
        bundle.putInt("item_name", type);
        analytics.logEvent("EVENT_SELECT_STICKER", bundle);
        // Asset stickers pass without a file check; downloaded ones need a non-empty path that
        // exists on disk.
        if (sticker.isAssets()) {
            viewModel.stickerBitmap.setValue(icon);
        } else if (!android.text.TextUtils.isEmpty(sticker.getPath()) && new java.io.File(sticker.getPath()).exists()) {
            viewModel.stickerBitmap.setValue(icon);
        } else {
            viewModel.loadFailed.setValue(true);
        }
    }
}
