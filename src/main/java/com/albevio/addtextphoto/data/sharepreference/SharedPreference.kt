/*
 * Keeps one process-wide SharedPreferences handle and reads stored values from it. The handle must
 * be assigned before any getter runs, because reading a lateinit before assignment throws.
 * isInitialized lets callers check this first. Stored lists are kept as Gson JSON strings.
 */
package com.albevio.addtextphoto.data.sharepreference

import android.content.SharedPreferences
import android.text.TextUtils
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object SharedPreference {
    lateinit var preferences: SharedPreferences

    /** Whether preferences has been assigned yet (reading it before throws). */
    @JvmStatic
    fun isInitialized(): Boolean = ::preferences.isInitialized


    @JvmStatic
    fun getCurrentCity(): String? {
        // Returns an empty string when the key has never been written.
        return preferences!!.getString("KEY_CURRENT_CITY", "")
    }

    @JvmStatic
    fun getCity(): String? = getCurrentCity()

    @JvmStatic
    fun getFilterUnlock(): MutableList<Int> {
        val temp = preferences!!.getString("KEY_FILTER_UNLOCK", "")
        val tempRecentFonts: List<Int> = if (TextUtils.isEmpty(temp)) emptyList() else Gson().fromJson(
            temp,
            object : TypeToken<List<Int>>() {}.type
        )
        val listFilter = tempRecentFonts.toMutableList()
        // An empty or missing stored list is seeded with 0, 1 and 2 and saved back, so later calls
        // read those same three values.
        if (listFilter.isEmpty()) {
            listFilter.add(0)
            listFilter.add(1)
            listFilter.add(2)
            preferences!!.edit {
                putString("KEY_FILTER_UNLOCK", Gson().toJson(listFilter))
            }
        }
        return listFilter
    }


}
