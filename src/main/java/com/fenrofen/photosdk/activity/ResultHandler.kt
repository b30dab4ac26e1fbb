/*
 * Gives one owner object an Rx consumer, a consent update failure listener and an Rx source.
 * subscribe ignores kind and lists the images saved in the app's DCIM folder from MediaStore,
 * newest first, emitting them as one list of Photo before completing. accept routes by kind to the
 * album screen, purchase processing, a background error message, the shop font list or a dialog
 * dismissal, casting activity to the type each branch needs.
 */
package com.fenrofen.photosdk.activity

import android.app.Application
import android.content.ContentUris
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.afollestad.materialdialogs.MaterialDialog
import com.core.adslib.sdk.openbeta.GoogleMobileAdsConsentManager
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.albevio.addtextphoto.R
import com.albevio.addtextphoto.data.db.entity.Photo
import com.albevio.addtextphoto.iap.BillingClientLifecycle
import com.albevio.addtextphoto.ui.imagechoose.fragment.BackGroundFragment
import com.albevio.addtextphoto.ui.store.ShopFragment
import com.albevio.addtextphoto.utils.DebugLog
import io.reactivex.functions.Consumer
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import app.ui.mycreative.PhotoViewModel
import java.util.Date
import java.util.concurrent.TimeUnit

class ResultHandler(@JvmField val activity: Any, @JvmField val kind: Int) : Consumer<Any?>,
    ConsentInformation.OnConsentInfoUpdateFailureListener,
    ObservableOnSubscribe<Any?> {

    override fun onConsentInfoUpdateFailure(formError: FormError) {
        GoogleMobileAdsConsentManager.onRecheckConsentFail(
            activity as GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener,
            formError
        )
    }

    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        val photoViewModel = activity as PhotoViewModel
        val selectionArgs: Array<String>
        val selection: String
        // On SDK 29 and above the filter matches relative_path, for example against "%DCIM/My
        // Create%". Older versions match the _data column against the absolute DCIM path with the
        // same folder name, so any path containing that segment matches.
        if (Build.VERSION.SDK_INT >= 29) {
            selectionArgs = arrayOf("%" + Environment.DIRECTORY_DCIM + "/" + "My Create" + "%")
            selection = "relative_path like ? "
        } else {
            selectionArgs = arrayOf(
                "%" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath +
                        "/" + "My Create" + "%"
            )
            selection = "_data like ? "
        }
        val photos = ArrayList<Photo>()
        val projection = arrayOf("_id", "bucket_id", "_display_name", "bucket_display_name", "date_added")
        val context: Context = photoViewModel.getApplication<Application>()
        val cursor = context.contentResolver
            .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, "date_added DESC")!!
        val idColumn = cursor.getColumnIndexOrThrow("_id")
        val bucketIdColumn = cursor.getColumnIndexOrThrow("bucket_id")
        val dateAddedColumn = cursor.getColumnIndexOrThrow("date_added")
        val displayNameColumn = cursor.getColumnIndexOrThrow("_display_name")
        val bucketNameColumn = cursor.getColumnIndexOrThrow("bucket_display_name")
        while (cursor.moveToNext()) {
            val id = cursor.getLong(idColumn)
            cursor.getLong(bucketIdColumn)
            // date_added is in seconds, so 1,700 seconds becomes 1,700,000 milliseconds for the
            // Date.
            val date = Date(TimeUnit.SECONDS.toMillis(cursor.getLong(dateAddedColumn)))
            val name = cursor.getString(displayNameColumn)
            cursor.getString(bucketNameColumn)
            // The content URI is built from the row id, so each Photo can be opened without a file
            // path.
            val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
            photos.add(Photo(id, name, date, uri))
        }
        cursor.close()
        // With no matching rows an empty list is still emitted before completion.
        emitter.onNext(photos)
        emitter.onComplete()
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(obj: Any?) {
        // Kinds 0, 4 and 7 expect a list, kind 5 ignores the value, and any other kind expects a
        // Throwable whose message is logged before the dialog closes.
        when (kind) {
            0 -> {
                MyPhotoAlbumActivity.processResultFolder(activity as MyPhotoAlbumActivity, obj as List<Nothing>)
                return
            }

            4 -> {
                val billingClientLifecycle = activity as BillingClientLifecycle
                billingClientLifecycle.processPurchases(obj as List<Nothing>, BillingClientLifecycle.promoSkus)
                return
            }

            5 -> {
                val fragment = activity as BackGroundFragment
                fragment.showMessage(R.string.some_error)
                return
            }

            7 -> {
                ShopFragment.setupFontList(activity as ShopFragment, obj as List<Nothing>)
                return
            }

            else -> {
                val dialog = activity as MaterialDialog
                DebugLog.log("DownloadDialog", (obj as Throwable).message)
                dialog.dismiss()
                return
            }
        }
    }

}
