/*
 * Routes callbacks to different screens, choosing the branch by kind and casting target and
 * argument to the types that branch expects. As an RxJava Consumer, accept updates a screen with
 * data or an error. As a Tasks Continuation, then forwards a finished task's result or exception
 * to a completion source held in target.
 */
package com.google.firebase.crashlytics.internal.common

import android.view.View
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.albevio.addtextphoto.R
import com.albevio.addtextphoto.data.db.entity.GroupItem
import com.albevio.addtextphoto.data.db.entity.GroupSticker
import com.albevio.addtextphoto.ui.image_server.UnsplashPickerActivity
import com.albevio.addtextphoto.ui.imagechoose.fragment.BackGroundFragment
import com.albevio.addtextphoto.ui.puchased.fragment.AllPackageFragment
import com.albevio.addtextphoto.ui.store.ShopFragment
import com.albevio.addtextphoto.utils.DebugLog
import com.albevio.photoeditor.dialog.DownloadDialog
import io.reactivex.functions.Consumer
import java.util.Collections

// Handles callbacks for several screens, picked by kind; as a Continuation it passes a task's outcome on.
class ValueDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : Continuation<Any?, Any?>, Consumer<Any?> {
    /**
     * Each kind must be paired with the matching target and argument types, or the casts throw
     * ClassCastException; any kind other than 1 to 5 takes the dialog branch.
     */
    public override fun accept(arg: Any?) {
        when (kind) {
            1 -> {
                val activity: UnsplashPickerActivity = target as UnsplashPickerActivity
                val throwable: Throwable = arg as Throwable
                DebugLog.log("UnsplashPickerActivity", throwable.message)
                activity.progressBar.visibility = View.GONE
                activity.showMessage(R.string.some_error)
            }

            2 -> {
                val fragment = target as BackGroundFragment
                val list = arg as MutableList<Nothing>
                // Reverses the caller's list in place before appending; for example, [a, b, c] is
                // added as c, b, a. An empty list changes nothing and triggers no refresh.
                Collections.reverse(list)
                if (list.size > 0) {
                    fragment.adapter.backgrounds.addAll(list)
                    fragment.adapter.notifyDataSetChanged()
                }
            }

            // Here target is itself a one-argument function, so the value is handed straight to
            // it.
            3 -> (target as (Any?) -> Unit).invoke(arg)
            4 -> AllPackageFragment.updateFontCount(target as AllPackageFragment, arg as List<GroupItem>)
            5 -> {
                val fragment = target as ShopFragment
                // Only the downloaded flag is copied onto the fragment's current sticker group
                // before the selected item is redrawn.
                val item: GroupItem = arg as GroupSticker
                fragment.groupSticker.isDownloaded = item.isDownloaded
                fragment.refreshSelectedItem()
            }

            else -> {
                val dialog = target as DownloadDialog
                val throwable: Throwable = arg as Throwable
                DebugLog.log("DownloadDialog", throwable.message)
                dialog.dismissAllowingStateLoss()
            }
        }
    }

    public override fun then(task: Task<Any?>): Any? {
        // The target is a TaskCompletionSource<Object> in this case.
        val completionSource: TaskCompletionSource<Any?> =
            target as TaskCompletionSource<Any?>
        // On success the task's result, even a null one, becomes the source's result.
        if (task.isSuccessful) {
            completionSource.setResult(task.result)
        } else if (task.exception != null) {
            completionSource.setException(task.exception as Exception)
        }
        // The continuation's own result is always null; callers get the forwarded outcome from the
        // completion source's task.
        return null
    }
}
