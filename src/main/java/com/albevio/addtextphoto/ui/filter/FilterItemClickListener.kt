/*
 * Handles a tap on one row of the filter list. For an unlocked row, the adapter's selected
 * position moves to that row, the list redraws and the filter is passed to the hosting
 * FilterActivity. For a locked row, the filter value is added to the stored unlocked list. That
 * list is written back as JSON under KEY_FILTER_UNLOCK, and the filter is then applied and marked
 * unlocked and selected in the activity's adapter.
 */
package com.albevio.addtextphoto.ui.filter

import android.view.View
import com.google.gson.Gson
import com.albevio.addtextphoto.data.sharepreference.SharedPreference
import com.albevio.photoeditor.PhotoFilter
import java.util.Collections

class FilterItemClickListener(
    private val viewHolder: FilterAdapter.FilterViewHolder,
    private val unlocked: Boolean,
    private val position: Int
) : View.OnClickListener {

    /**
     * The unlocked flag is fixed when the listener is built, so the branch follows the lock state
     * at bind time, not the current preferences.
     */
    override fun onClick(view: View?) {
        val adapter = viewHolder.adapter
        if (unlocked) {
            adapter.selected = position
            adapter.notifyDataSetChanged()

            // The cast requires the adapter's callback to be a FilterActivity; any other type
            // throws ClassCastException.
            val photoFilter: PhotoFilter = adapter.items[position].second
            (adapter.callback as FilterActivity).selectFilter(photoFilter)
        } else {
            val callback = adapter.callback
            val photoFilter: PhotoFilter? = adapter.items[position].second
            val activity = callback as FilterActivity
            // A null filter in the tapped item leaves preferences, selection and list unchanged.
            if (photoFilter != null) {
                val unlocked = SharedPreference.getFilterUnlock().toMutableList()
                if (unlocked.isEmpty()) {
                    unlocked.add(photoFilter.filter)
                } else {
                    // An already unlocked filter is moved to the front, a new one is appended
                    val indexOfFilter = unlocked.indexOf(photoFilter.filter)
                    if (indexOfFilter != -1) {
                        Collections.swap(unlocked, indexOfFilter, 0)
                    } else {
                        unlocked.add(photoFilter.filter)
                    }
                }
                // apply() updates the in-memory preferences at once and writes to disk
                // asynchronously.
                val editor = SharedPreference.preferences.edit()
                editor.putString("KEY_FILTER_UNLOCK", Gson().toJson(unlocked))
                editor.apply()
                activity.selectFilter(photoFilter)
                val filterAdapter = activity.adapter
                // If the activity has no adapter, the new filter is still stored and selected, but
                // no list is updated or redrawn.
                if (filterAdapter != null) {
                    filterAdapter.unlockedFilters.add(photoFilter.filter)
                    filterAdapter.selected = photoFilter.filter
                    filterAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
