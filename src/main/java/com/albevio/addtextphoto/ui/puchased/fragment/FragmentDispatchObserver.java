/*
 * Observes a LiveData value and updates one of two fragment kinds, chosen by the type given at
 * construction. Type 0 expects a DetailPackageFragment and a GroupItem. It fills the title and
 * size, shows a font or sticker preview, and swaps the adapter's items. Any other type expects a
 * ShopFragment and a Boolean, and refreshes the selected item when the value is true and the shop
 * shows stickers.
 */
package com.albevio.addtextphoto.ui.puchased.fragment;

import android.graphics.Typeface;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.base.BaseFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.GroupFont;
import com.albevio.addtextphoto.data.db.entity.GroupItem;
import com.albevio.addtextphoto.data.db.entity.GroupSticker;
import com.albevio.addtextphoto.data.db.entity.MenuStyle;
import com.albevio.addtextphoto.data.db.entity.Sticker;
import com.albevio.addtextphoto.ui.store.ShopFragment;
import com.albevio.addtextphoto.utils.FileUtils;

public final class FragmentDispatchObserver implements Observer {
  /**
   * Picks the branch in onChanged. 0 selects the detail-package behaviour, and every other value
   * selects the shop behaviour.
   */
  public final int type;
  public final BaseFragment fragment;

  public FragmentDispatchObserver(BaseFragment fragment, int type) {
    this.type = type;
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object value) {
    int i = type;
    BaseFragment baseFragment = fragment;
    switch(i) {
      case 0:
        DetailPackageFragment detailFragment = (DetailPackageFragment)baseFragment;
        GroupItem groupItem = (GroupItem)value;
        // A null item or a null tvTitle skips the update. The null tvTitle covers the case where
        // the views have already been unbound.
        if(groupItem != null && detailFragment.tvTitle != null) {
          detailFragment.tvTitle.setText(groupItem.getEventName());
          detailFragment.tvCapacity.setText(groupItem.getFolderSize(detailFragment.getActivity()));
          if(groupItem instanceof GroupFont) {
            GroupFont groupFont = groupItem.getGroupFont();
            // Reads the first font in the group, so the group must hold at least one font.
            String pathFileFont = groupFont.getFont().get(0).getPathFileFont(detailFragment.getActivity());
            // Only a non-empty path switches to the text preview: the TextView becomes VISIBLE (0)
            // with the loaded typeface, and the image becomes INVISIBLE (4), keeping its layout
            // space.
            if(!TextUtils.isEmpty(pathFileFont)) {
              detailFragment.ivText.setVisibility(0);
              Typeface typeface = FileUtils.loadTypeface(detailFragment.getActivity(), pathFileFont);
              detailFragment.ivText.setTypeface(typeface);
              detailFragment.ivFirstImage.setVisibility(4);
            }

            // The adapter list is replaced outright rather than merged, and notifyDataSetChanged
            // redraws the whole grid.
            detailFragment.adapter.items = groupFont.getFont();
            detailFragment.adapter.notifyDataSetChanged();
          }
          else if(groupItem instanceof GroupSticker) {
            GroupSticker groupSticker = groupItem.getGroupSticker();
            Sticker sticker = groupSticker.getStickerArrayList().get(0);
            FragmentActivity activity = detailFragment.getActivity();
            // Loads the first sticker's path into the image with a thumbs placeholder, resized to
            // 160 by 160 and center-cropped. The sticker list must not be empty.
            Glide.with(activity).load(sticker.getPath()).placeholder(R.drawable.thumbs).override(160, 160).apply(RequestOptions.centerCropTransform()).into(detailFragment.ivFirstImage);
            detailFragment.adapter.items = groupSticker.getStickerArrayList();
            detailFragment.adapter.notifyDataSetChanged();
          }

          return;
        }

        return;
      default:
        // Casts without checking, so any non-zero type must come with a ShopFragment and a
        // non-null Boolean value; null would fail on unboxing.
        ShopFragment shopFragment = (ShopFragment)baseFragment;
        if(((Boolean)value).booleanValue() && shopFragment.menuStyle == MenuStyle.STICKER) {
          shopFragment.refreshSelectedItem();
          return;
        }

        break;
    }
  }
}
