/*
 * Assigns the progress bar, both lists, the toolbar and the no-results text in the constructor,
 * and nulls them again in unbind. Every lookup is required, so a layout missing any of the five
 * ids fails during binding instead of leaving a null field.
 */
package com.albevio.addtextphoto.ui.image_server;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.albevio.addtextphoto.R;

import butterknife.internal.Utils;

/**
 * Fills PixabayPickerActivity's five bound view fields from source by id. The quoted field names
 * go to Utils along with each id.
 */
public class PixabayPickerActivity_ViewBinding implements Unbinder {
  public PixabayPickerActivity target;

  public PixabayPickerActivity_ViewBinding(PixabayPickerActivity target, View source) {
    this.target = target;

    // findRequiredView searches source for the id, then castView checks the view against the
    // field's type. Both name the field in any error they raise.
    target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.activity_main_progress, "field 'progressBar'"), R.id.activity_main_progress, "field 'progressBar'", ProgressBar.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.activity_main_list, "field 'recyclerView'"), R.id.activity_main_list, "field 'recyclerView'", RecyclerView.class);
    target.rvRecentSearch = Utils.castView(Utils.findRequiredView(source, R.id.rv_recent_search, "field 'rvRecentSearch'"), R.id.rv_recent_search, "field 'rvRecentSearch'", RecyclerView.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.activity_main_toolbar, "field 'toolbar'"), R.id.activity_main_toolbar, "field 'toolbar'", Toolbar.class);
    target.noResults = Utils.castView(Utils.findRequiredView(source, R.id.activity_main_no_results_text, "field 'noResults'"), R.id.activity_main_no_results_text, "field 'noResults'", TextView.class);
  }

  @Override
  public final void unbind() {
    PixabayPickerActivity target = this.target;
    // The guard makes unbind single-use: target is cleared before the fields, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once bindings are cleared.
    target.progressBar = null;
    target.recyclerView = null;
    target.rvRecentSearch = null;
    target.toolbar = null;
    target.noResults = null;
  }
}
