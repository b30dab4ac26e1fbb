/*
 * Shows recent search queries as tappable "#query" rows and keeps them in SharedPreferences. The
 * constructor loads the JSON list stored under KEY_RECENT_SEARCH. addRecentSearch reorders and
 * trims that list and writes it back under the same key. Each bound row tags its view with its
 * query and gets a RecentSearchClickListener built from its holder.
 */
package com.albevio.addtextphoto.ui.image_server.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseViewHolder2
import butterknife.BindView
import com.google.gson.Gson
import com.albevio.addtextphoto.R
import com.albevio.addtextphoto.data.sharepreference.SharedPreference
import com.albevio.addtextphoto.data.sharepreference.RecentSearchListType
import java.lang.reflect.Type

class RecentSearchAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val recentSearches: MutableList<String> = mutableListOf()
    @JvmField var itemClickListener: View.OnClickListener? = null

    init {
        val recentSearch = SharedPreference.preferences.getString("KEY_RECENT_SEARCH", "")
        // A missing or empty stored string gives an empty list without calling Gson.
        val data: List<String> = if (TextUtils.isEmpty(recentSearch)) {
            listOf()
        } else {
            val listType: Type = RecentSearchListType().type
            Gson().fromJson(recentSearch, listType)
        }
        if (data.isNotEmpty()) {
            recentSearches.addAll(data)
        }
    }

    /**
     * Puts query first among the saved recent searches (once; the ten latest are kept) and shows
     * the new list.
     */
    fun addRecentSearch(query: String?) {
        if (TextUtils.isEmpty(query)) return
        // Removing the query first keeps each query only once; with [a, b, c], adding b gives [b,
        // a, c].
        recentSearches.remove(query!!)
        recentSearches.add(0, query)
        // With ten saved queries, a new one makes eleven, and the last entry is removed.
        while (recentSearches.size > 10) {
            recentSearches.removeAt(recentSearches.size - 1)
        }
        SharedPreference.preferences.edit().putString("KEY_RECENT_SEARCH", Gson().toJson(recentSearches)).apply()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RecentSearchViewHolder).onBindView(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_recent_search, parent, false)
        return RecentSearchViewHolder(view)
    }

    override fun getItemCount(): Int {
        return recentSearches.size
    }



    open inner class RecentSearchViewHolder(view: View) : BaseViewHolder2(view) {
        @JvmField val adapter = this@RecentSearchAdapter

        @BindView(R.id.tv_recent)
        lateinit var tvRecent: TextView

        final override fun onBindView(position: Int) {
            val item = recentSearches[position]
            tvRecent.text = "#" + item
            // The tag holds the query without the "#" shown in the text view.
            itemView.tag = item
            itemView.setOnClickListener(RecentSearchClickListener(this))
        }
    }

}
