/*
 * Dispatches view clicks by kind: saving a collage, cancelling a dialog, returning a picked
 * Pixabay image to the caller, or requesting media and camera permissions from the main screen.
 * activity must be of the type the chosen kind casts to.
 */
package com.fenrofen.photosdk.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.View
import com.albevio.addtextphoto.data.network.model.PixabayImage
import com.albevio.addtextphoto.ui.image_server.PixabayPickerActivity
import com.albevio.addtextphoto.ui.main.MainActivity

class ClickHandler(@JvmField val activity: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                (activity as CollagePhotoActivity).onSaveClicked()
                return
            }

            1 -> {
                // Cancelling rather than dismissing lets the dialog's cancel listener run, if it
                // has one.
                val dialog = activity as android.app.Dialog
                dialog.cancel()
                return
            }

            2 -> {
                val act = activity as PixabayPickerActivity
                act.logEvent("DOWNLOAD_BACKGROUND_FROM_UNSPLASH")
                // The clicked view's tag must hold the PixabayImage; a null view or a tag of
                // another type throws.
                val pixabayImage = v!!.tag as PixabayImage
                val intent = Intent()
                intent.putExtra("com.albevio.addtextphotoEXTRA_FILE_IMAGE", pixabayImage.webformatURL)
                intent.putExtra("com.albevio.addtextphotoEXTRA_ID_PIXABAY", pixabayImage.id)
                // The caller receives the image URL and the Pixabay id.
                act.setResult(Activity.RESULT_OK, intent)
                act.finish()
                return
            }

            else -> {
                val activity2 = activity as MainActivity
                val sdk = Build.VERSION.SDK_INT
                // The requested storage permissions depend on the Android version
                activity2.permissionLauncher.launch(
                    if (sdk >= 33) {
                        arrayOf("android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA")
                    } else if (sdk > 28) {
                        arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA")
                    } else {
                        arrayOf(
                            "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.CAMERA"
                        )
                    }
                )
                return
            }
        }
    }
}
