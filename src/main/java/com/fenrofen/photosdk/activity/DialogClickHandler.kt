/*
 * Routes dialog button clicks by kind: kind 0 forwards the dialog and the pressed button to the
 * collage screen's discard handler, and any other kind works on an h_2 object.
 */
package com.fenrofen.photosdk.activity

import android.content.DialogInterface
import com.facebook.login.h_2

class DialogClickHandler(@JvmField val activity: Any, @JvmField val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                (activity as CollagePhotoActivity).onDiscardConfirmed(dialog, which)
                return
            }

            else -> {
                val loginFragment = activity as h_2
                // The view returned by h(false) replaces the dialog's content, and o runs with k
                // only when k is non-null.
                val view = loginFragment.h(false)
                val loginDialog = loginFragment.dialog
                loginDialog?.setContentView(view)
                val request = loginFragment.k
                if (request != null) {
                    loginFragment.o(request)
                }
                return
            }
        }
    }
}
