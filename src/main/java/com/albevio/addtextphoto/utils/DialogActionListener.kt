/*
 * Handles a dialog or popup click in one of three ways, chosen by mode: write the rate-prompt
 * preference, tag the clicked view with a date/time pattern before forwarding it, or forward the
 * click and close a popup. target is cast only when clicked, to MaterialDialog for modes 0 and 1
 * and to PopupWindow otherwise. A target that does not match its mode throws ClassCastException
 * then.
 */
package com.albevio.addtextphoto.utils

import android.view.View
import android.widget.PopupWindow
import com.afollestad.materialdialogs.MaterialDialog
import com.albevio.addtextphoto.data.sharepreference.SharedPreference
import com.albevio.addtextphoto.ui.edit.DateTimeLocationFormatActivity

// mode 0: keeps the rate prompt on; mode 1: picks FORMAT_6 for the date/time pattern;
// otherwise forwards the click and closes the popup window
class DialogActionListener : View.OnClickListener {
    val listener: View.OnClickListener?
    val target: Any
    val mode: Int

    /**
     * The caller must pair mode with a matching target type. Mode 1 also needs a non-null
     * listener.
     */
    constructor(listener: View.OnClickListener?, target: Any, mode: Int) {
        this.mode = mode
        this.listener = listener
        this.target = target
    }

    /**
     * The dialog-only form sets mode 0 with no listener, so a click just re-enables the prompt and
     * closes the dialog.
     */
    constructor(dialog: MaterialDialog) {
        listener = null
        target = dialog
        mode = 0
    }

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val dialog = target as MaterialDialog
                val sharedPreferences = SharedPreference.preferences
                val editor = sharedPreferences.edit()
                editor.putBoolean("KEY_IS_SHOW_RATE_APP", true)
                editor.apply()
                dialog.dismiss()
                listener?.onClick(v)
            }
            1 -> {
                val dialog = target as MaterialDialog
                // The tag is set before forwarding, so the listener can read the chosen pattern
                // from v.tag.
                v.tag = DateTimeLocationFormatActivity.PatternDateTime.FORMAT_6
                listener!!.onClick(v)
                dialog.dismiss()
            }
            else -> {
                val window = target as PopupWindow
                listener?.onClick(v)
                // The click is forwarded before the popup closes.
                window.dismiss()
            }
        }
    }
}
