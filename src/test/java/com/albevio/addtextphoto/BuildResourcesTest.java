package com.albevio.addtextphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.albevio.addtextphoto.ui.customview.EmptyRecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The build's own resources (theme, pinned ids) reach first-commit code under Robolectric. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildResourcesTest {

    @Test
    public void emptyRecyclerViewTogglesItsEmptyViewInTheAppTheme() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        EmptyRecyclerView list = new EmptyRecyclerView(activity, null);
        list.emptyView = new View(activity);
        Items adapter = new Items();
        list.setAdapter(adapter);
        assertEquals(View.VISIBLE, list.emptyView.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        adapter.count = 2;
        adapter.notifyItemRangeInserted(0, 2);
        assertEquals(View.GONE, list.emptyView.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(0x7f080331, R.drawable.ic_watch_ads);
        assertNotNull(ContextCompat.getDrawable(activity, 0x7f080303));
    }

    static class Items extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        int count;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }

        @Override
        public int getItemCount() {
            return count;
        }
    }
}
