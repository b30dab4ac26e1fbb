/*
 * Dialog callback that finishes a pending in-app update through the activity's AppUpdateManager,
 * whichever button was pressed.
 */
package com.albevio.addtextphoto.ui.main

import android.content.DialogInterface

class UpdateDialogClickListener(private val activity: MainActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.inAppUpdateManager.appUpdateManager.completeUpdate()
    }

}
