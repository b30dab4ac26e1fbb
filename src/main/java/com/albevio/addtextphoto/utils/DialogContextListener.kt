/*
 * Handles a click in one of three ways, chosen by mode, with two untyped slots cast at click time.
 * Mode 0 expects a Context and a MaterialDialog: it turns the rate prompt off, opens the store
 * listing, then dismisses. Mode 1 expects a non-null click listener and a MaterialDialog, and tags
 * the view with a pattern. Any other mode expects an optional listener and a PopupWindow. A wrong
 * pairing throws ClassCastException only when clicked.
 */
package com.albevio.addtextphoto.utils

import android.content.Context
import android.view.View
import android.widget.PopupWindow
import com.afollestad.materialdialogs.MaterialDialog
import com.albevio.addtextphoto.data.sharepreference.SharedPreference
import com.albevio.addtextphoto.ui.edit.DateTimeLocationFormatActivity

// mode 0: turns the rate prompt off and opens the store page; mode 1: picks FORMAT_7
// for the date/time pattern; otherwise forwards the click and closes the popup window
class DialogContextListener(
    val mode: Int,
    val contextOrListener: Any?,
    val dialogOrWindow: Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val context = contextOrListener as Context
                val dialog = dialogOrWindow as MaterialDialog
                val sharedPreferences = SharedPreference.preferences
                val editor = sharedPreferences.edit()
                // The opt-out is written before the store opens, so it is recorded even if the
                // user never returns from the store.
                editor.putBoolean("KEY_IS_SHOW_RATE_APP", false)
                editor.apply()
                CommonUtils.openPlayStore(context)
                dialog.dismiss()
            }
            1 -> {
                val listener = contextOrListener as View.OnClickListener
                val dialog = dialogOrWindow as MaterialDialog
                // The tag is set before the listener runs, so it can read the chosen pattern from
                // the clicked view.
                v.tag = DateTimeLocationFormatActivity.PatternDateTime.FORMAT_7
                listener.onClick(v)
                dialog.dismiss()
            }
            else -> {
                // A nullable cast, so a null listener is skipped and the popup is still dismissed.
                val listener = contextOrListener as View.OnClickListener?
                val window = dialogOrWindow as PopupWindow
                listener?.onClick(v)
                window.dismiss()
            }
        }
    }
}
