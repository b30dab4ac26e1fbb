/*
 * Dialog that lists languages by their native display names and saves the user's choice.
 * setupDialog builds the names from the first 72 entries of LanguageCodes.LANGUAGE_CODES,
 * title-cases and sorts them, and puts "Default" first. It then hands the list to
 * ChangeLanguageAdapter and attaches a LanguageSearchListener to the search view. On OK, a changed
 * choice is saved by display name and mapped back to a code by rebuilding the same names. The code
 * is applied through LanguageCodes and MainActivity is restarted a second later; Cancel or an
 * unchanged choice only dismisses.
 */
package com.albevio.addtextphoto.ui.language

import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseDialogFragment
import butterknife.BindView
import butterknife.OnClick
import codec.LanguageCodes
import com.albevio.addtextphoto.BaseApplication
import com.albevio.addtextphoto.R
import com.albevio.addtextphoto.data.sharepreference.SharedPreference
import com.albevio.addtextphoto.ui.customview.MaterialSearchView
import com.albevio.addtextphoto.ui.main.MainActivity
import search.LanguageSearchListener
import java.util.Collections
import java.util.Locale

open class ChangeLanguageDialogFragment : BaseDialogFragment() {
   lateinit var adapter: ChangeLanguageAdapter

    @BindView(R.id.rcv_change_language)
    lateinit var rcvChangeLanguage: RecyclerView

    @BindView(R.id.search_view)
    lateinit var searchView: MaterialSearchView

    final override fun getLayoutId(): Int {
        return R.layout.fragment_change_language_dialog
    }

    final override fun isFullScreen(): Boolean {
        return false
    }

    final override fun setupDialog() {
        adapter = ChangeLanguageAdapter()
        // Despite the key name, this preference holds a display name, not a position, and reads
        // "Default" when nothing is saved.
        val selectedLanguage =
            SharedPreference.preferences
            .getString("KEY_SELECTED_LANGUAGE_POSITION", "Default")!!
        adapter!!.selectedLanguage = selectedLanguage
        val languages = ArrayList<String>()
        val codes = LanguageCodes.LANGUAGE_CODES
        for (i in 0 until 72) {
            val code = codes[i]
            // A hyphenated code such as "xx-YY" becomes Locale("xx", "YY"); any other code is used
            // whole as the language.
            val parts = code.split("-")
            val locale = if (parts.size > 1) {
                Locale(parts[0], parts[1])
            } else {
                Locale(code)
            }
            // Passing the locale itself gives the name in that language rather than in the device
            // language.
            val displayName = locale.getDisplayName(locale)
            // Upper-case the first letter of every word, lower-case the rest
            val builder = StringBuilder()
            var capitalizeNext = true
            for (ch in displayName.toCharArray()) {
                val converted = if (capitalizeNext) {
                    Character.toUpperCase(ch)
                } else {
                    Character.toLowerCase(ch)
                }
                builder.append(converted)
                // Only a space, apostrophe, hyphen or slash makes the next character upper-case,
                // so "abc (def)" becomes "Abc (def)".
                capitalizeNext = " '-/".indexOf(converted) >= 0
            }
            languages.add(builder.toString())
        }
        Collections.sort(languages)
        // Default is inserted after sorting so it always stays at index 0.
        languages.add(0, "Default")
        adapter.filteredLanguages = languages
        // Both adapter fields get the same list instance.
        adapter.allLanguages = languages
        adapter.notifyDataSetChanged()
        rcvChangeLanguage!!.adapter = adapter
        rcvChangeLanguage!!.layoutManager = LinearLayoutManager(activity)
        searchView.setOnQueryTextListener(LanguageSearchListener(this))
    }

    @OnClick(R.id.tv_cancel, R.id.tv_ok)
    open fun onViewClicked(view: View) {
        when (view.id) {
            R.id.tv_cancel -> dismiss()
            R.id.tv_ok -> {
                val newSelectedLanguage = adapter.selectedLanguage
                val oldSelectedLanguage = SharedPreference.preferences.getString(
                    "KEY_SELECTED_LANGUAGE_POSITION",
                    "Default"
                )!!
                // TextUtils.equals compares case-sensitively and treats two nulls as equal.
                if (!TextUtils.equals(newSelectedLanguage, oldSelectedLanguage)) {
                    val language = adapter.selectedLanguage
                    val displayedLanguages = adapter.filteredLanguages
                    // If the adapter shows no languages, the code falls back to Default, while the
                    // stored display name is still the adapter's selection.
                    var languageCode: String = if (displayedLanguages != null && !displayedLanguages.isEmpty()) {
                        adapter.selectedLanguage
                    } else {
                        "Default"
                    }
                    SharedPreference.preferences.edit()
                        .putString("KEY_SELECTED_LANGUAGE_POSITION", language)
                        .apply()
                    // Map the selected display name back to its language code
                    if (!"Default".equals(languageCode, ignoreCase = true)) {
                        var matchedCode = "en"
                        val codes = LanguageCodes.LANGUAGE_CODES
                        for (i in 0 until 72) {
                            val code = codes[i]
                            val parts = code.split("-")
                            val locale = if (parts.size > 1) {
                                Locale(parts[0], parts[1])
                            } else {
                                Locale(code)
                            }
                            // The match is case-insensitive against the raw display name, so the
                            // title-casing from setupDialog does not prevent it; with no match the
                            // code stays "en".
                            if (languageCode.equals(locale.getDisplayName(locale), ignoreCase = true)) {
                                matchedCode = code
                                break
                            }
                        }
                        languageCode = matchedCode
                    }
                    val currentActivity = activity
                    // This key stores the language code, while the key above stores the display
                    // name.
                    SharedPreference.preferences.edit()
                        .putString("com.albevio.addtextphotoLANGUAGE_SELECTED", languageCode)
                        .apply()
                    LanguageCodes.applyLanguage(currentActivity, languageCode)
                    LanguageCodes.updateLocale(context, languageCode)
                    Toast.makeText(
                        BaseApplication.instance.applicationContext,
                        R.string.notify_restart_app_to_apply_new_language,
                        Toast.LENGTH_LONG
                    ).show()
                    // The activity is captured before dismiss(), since a detached fragment's
                    // activity returns null.
                    val activity = activity
                    dismiss()
                    // Handler() posts to the calling thread's looper; after 1000 ms the activity
                    // is finished and MainActivity is started with CLEAR_TOP.
                    Handler().postDelayed({
                        if (activity != null) {
                            val intent = Intent(activity, MainActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            activity.finish()
                            activity.startActivity(intent)
                        }
                    }, 1000.toLong())
                } else {
                    dismiss()
                }
            }
        }
    }

    final override fun getWidthPercent(): Int {
        return 9
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
