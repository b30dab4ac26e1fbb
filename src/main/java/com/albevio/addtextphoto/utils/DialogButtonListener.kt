/*
 * Handles a MaterialDialog button click in one of two ways, and the constructor used fixes which.
 * The dialog-only constructor sets mode 0, which turns the rate prompt off. The constructor taking
 * an EditorClickListener sets mode 1, which tags the clicked view with a date/time pattern and
 * forwards it. The dialog is always dismissed.
 */
package com.albevio.addtextphoto.utils

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.albevio.addtextphoto.data.sharepreference.SharedPreference
import com.albevio.addtextphoto.ui.edit.DateTimeLocationFormatActivity
import com.albevio.addtextphoto.ui.edit.EditorClickListener

// mode 0: turns the rate prompt off; mode 1: picks FORMAT_5 for the date/time pattern
class DialogButtonListener : View.OnClickListener {
    val listener: View.OnClickListener?
    val dialog: MaterialDialog
    val mode: Int

    constructor(dialog: MaterialDialog) {
        listener = null
        this.dialog = dialog
        mode = 0
    }

    /**
     * The listener field is typed View.OnClickListener, so an EditorClickListener must be one.
     * This is the only path that sets mode 1 and a listener.
     */
    constructor(listener: EditorClickListener, dialog: MaterialDialog) {
        this.listener = listener
        this.dialog = dialog
        mode = 1
    }

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val sharedPreferences = SharedPreference.preferences
                val editor = sharedPreferences.edit()
                // Writing false here stops isShowRateApp from returning true until the key is set
                // to true again.
                editor.putBoolean("KEY_IS_SHOW_RATE_APP", false)
                editor.apply()
                dialog.dismiss()
                listener?.onClick(v)
            }
            else -> {
                // The pattern goes on the view before forwarding, so the listener can read it from
                // v.tag, and the dialog closes afterwards.
                v.tag = DateTimeLocationFormatActivity.PatternDateTime.FORMAT_5
                listener!!.onClick(v)
                dialog.dismiss()
            }
        }
    }
}
