/*
 * Bridges a puzzle selection listener, an Rx source, a location success listener and an Rx
 * consumer to one owner object. subscribe emits every font item from the database once and then
 * completes. onSuccess reverse-geocodes a device location and stores the first result's
 * administrative area and country in shared preferences. accept handles kind 6, kind 7 and all
 * other kinds by casting activity to a different screen each time, so the kind must match the
 * object passed in.
 */
package com.fenrofen.photosdk.activity

import android.content.Intent
import android.location.Location
import com.fenrofen.photosdk.features.puzzle.PuzzlePiece
import com.fenrofen.photosdk.features.puzzle.PuzzleView
import com.google.android.gms.tasks.OnSuccessListener
import com.albevio.addtextphoto.R
import com.albevio.addtextphoto.data.sharepreference.SharedPreference
import com.albevio.addtextphoto.ui.edit.DateTimeLocationFormatActivity
import com.albevio.addtextphoto.ui.imagechoose.MoreBackgroundActivity
import com.albevio.addtextphoto.ui.main.MainActivity
import com.albevio.addtextphoto.ui.result.AfterSavingActivity
import com.albevio.photoeditor.fragment.MainGroupStickerDialogFragment
import io.reactivex.functions.Consumer
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import app.data.source.DatabaseHolder
import java.io.IOException

class CallbackHandler(@JvmField val activity: Any, @JvmField val kind: Int) :
    PuzzleView.OnPieceSelectedListener, ObservableOnSubscribe<Any?>, OnSuccessListener<Any?>, Consumer<Any?> {

    override fun onPieceSelected(puzzlePiece: PuzzlePiece?, position: Int) {
        (activity as CollagePhotoActivity).onPieceSelected(
            puzzlePiece,
            position
        )
    }

    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        emitter.onNext((activity as DatabaseHolder).database.fontItemDao.getAll())
        emitter.onComplete()
    }

    override fun onSuccess(o: Any?) {
        val act = activity as DateTimeLocationFormatActivity
        // A null location is ignored, leaving addresses and locationLoaded unchanged.
        val location = o as Location?
        if (location != null) {
            try {
                // Asks for up to 10 addresses; a null geocoder throws a NullPointerException that
                // the IOException handler below does not catch.
                val addresses = act.geocoder!!.getFromLocation(location.latitude, location.longitude, 10)
                // The list is stored even when it is empty; in that case no preference is written
                // and locationLoaded is not set.
                act.addresses = addresses
                val address = addresses?.firstOrNull()
                if (address != null) {
                    val adminArea = address.adminArea
                    val countryName = address.countryName
                    val editor = SharedPreference.preferences.edit()
                    // The administrative area is stored under the city key, and either value may
                    // be null.
                    editor.putString("KEY_CURRENT_CITY", adminArea)
                    editor.apply()
                    val editor2 = SharedPreference.preferences.edit()
                    editor2.putString("KEY_CURRENT_COUNTRY", countryName)
                    editor2.apply()
                    act.locationLoaded = true
                }
            } catch (e: IOException) {
                e.printStackTrace()
                val message = e.message
                // Falls back to the generic error string when the exception carries no message.
                if (message != null) {
                    act.showError(message)
                } else {
                    act.showError(act.getString(R.string.some_error))
                }
                act.locationLoaded = false
            }
        }
    }

    override fun accept(throwable: Any?) {
        // Kind 6 and kind 7 ignore the consumed value; only the default branch uses it, as a
        // Throwable.
        when (kind) {
            6 -> {
                val moreBackgroundActivity = activity as MoreBackgroundActivity
                moreBackgroundActivity.showMessage(R.string.some_error)
                return
            }

            7 -> {
                val afterSavingActivity = activity as AfterSavingActivity
                afterSavingActivity.hideLoading()
                afterSavingActivity.showMessage(R.string.lbl_wallpaper_success)
                // After the wallpaper is set, this returns to MainActivity with CLEAR_TOP, so
                // activities above an existing MainActivity are removed, and marks the return with
                // a boolean extra.
                val intent = Intent(afterSavingActivity, MainActivity::class.java)
                intent.putExtra("com.albevio.addtextphotoRETURN_TO_MAIN", true)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                afterSavingActivity.startActivity(intent)
                return
            }

            else -> {
                MainGroupStickerDialogFragment.showError(
                    (activity as MainGroupStickerDialogFragment),
                    throwable as Throwable
                )
                return
            }
        }
    }
}
