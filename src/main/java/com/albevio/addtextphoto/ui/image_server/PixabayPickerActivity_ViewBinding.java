package com.albevio.addtextphoto.ui.image_server;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import binding.ViewFinder;

/**
 * Fills PixabayPickerActivity's five bound view fields from source by id. The quoted field names
 * go to ViewFinder along with each id.
 */
public class PixabayPickerActivity_ViewBinding implements Unbinder {
  public PixabayPickerActivity target;

  public PixabayPickerActivity_ViewBinding(PixabayPickerActivity target, View source) {
    this.target = target;

    target.progressBar = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'progressBar'", R.id.activity_main_progress), R.id.activity_main_progress, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'recyclerView'", R.id.activity_main_list), R.id.activity_main_list, "field 'recyclerView'", RecyclerView.class);
    target.rvRecentSearch = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'rvRecentSearch'", R.id.rv_recent_search), R.id.rv_recent_search, "field 'rvRecentSearch'", RecyclerView.class);
    target.toolbar = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'toolbar'", R.id.activity_main_toolbar), R.id.activity_main_toolbar, "field 'toolbar'", Toolbar.class);
    target.noResults = ViewFinder.castView(ViewFinder.findRequiredView(source, "field 'noResults'", R.id.activity_main_no_results_text), R.id.activity_main_no_results_text, "field 'noResults'", TextView.class);
  }

  @Override
  public final void unbind() {
    PixabayPickerActivity target = this.target;
    // Unbind works once only. target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer holds references to its views.
    target.progressBar = null;
    target.recyclerView = null;
    target.rvRecentSearch = null;
    target.toolbar = null;
    target.noResults = null;
  }
}
