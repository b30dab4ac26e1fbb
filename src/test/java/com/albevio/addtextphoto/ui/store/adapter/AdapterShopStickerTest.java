package com.albevio.addtextphoto.ui.store.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.albevio.addtextphoto.R;
import com.albevio.addtextphoto.data.db.entity.GroupSticker;
import com.albevio.addtextphoto.data.sharepreference.SharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import callback.ItemClickCallbacks;

/** A shop sticker row shows the control its state calls for and reports its clicks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdapterShopStickerTest {

    private static GroupSticker group(String name, boolean pro, boolean downloaded) {
        GroupSticker group = new GroupSticker();
        group.setEventName(name);
        group.setPro(pro);
        group.setDownloaded(downloaded);
        return group;
    }

    @Test
    public void rowsShowTheirStateAndReportClicks() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SharedPreference.preferences = activity.getSharedPreferences("Preference", Context.MODE_PRIVATE);
        List<GroupSticker> groups = new ArrayList<>(Arrays.asList(
                group("Done", false, true), group("Pro", true, false), group("Free", false, false)));
        AdapterShopSticker adapter = new AdapterShopSticker(activity, groups);
        List<Object> clicks = new ArrayList<>();
        adapter.itemClickListener = new ItemClickCallbacks() {
            @Override
            public void onGroupItemClick(int position, View view) {
                clicks.add(view.getTag());
            }

            @Override
            public void onGroupStickerClick(int position, GroupSticker groupSticker) {
                clicks.add(position);
            }
        };
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        AdapterShopSticker.MyShopViewHolder done = (AdapterShopSticker.MyShopViewHolder) list.findViewHolderForAdapterPosition(0);
        AdapterShopSticker.MyShopViewHolder pro = (AdapterShopSticker.MyShopViewHolder) list.findViewHolderForAdapterPosition(1);
        AdapterShopSticker.MyShopViewHolder free = (AdapterShopSticker.MyShopViewHolder) list.findViewHolderForAdapterPosition(2);
        assertEquals(View.VISIBLE, done.btnDone.getVisibility());
        assertEquals(View.INVISIBLE, done.tvWatchAd.getVisibility());
        assertEquals(View.VISIBLE, pro.btnDownload.getVisibility());
        assertEquals(View.INVISIBLE, pro.tvWatchAd.getVisibility());
        assertEquals(View.VISIBLE, free.tvWatchAd.getVisibility());
        assertEquals(activity.getString(R.string.lbl_watch_ads), free.tvWatchAd.getText().toString());

        pro.btnDownload.performClick();
        free.tvWatchAd.performClick();
        free.itemView.performClick();
        assertSame(groups.get(1), clicks.get(0));
        assertSame(groups.get(2), clicks.get(1));
        assertEquals(2, clicks.get(2));

        // once downloaded, the pro row shows the done mark without its badge
        groups.get(1).setDownloaded(true);
        pro.onBindView(1);
        assertEquals(View.VISIBLE, pro.btnDone.getVisibility());
        assertEquals(View.INVISIBLE, pro.itemView.findViewById(R.id.iv_pro).getVisibility());
    }
}
