/*
 * Shows a countdown dialog before an ad. newInstance stores the countdown length in seconds in the
 * arguments; onCreate reads it, with 3 as the default; onCreateDialog inflates the layout and
 * starts the timer. When the timer finishes, the dialog is dismissed and the listener is told to
 * show the ad. The "no thanks" button or a back press cancels the dialog instead, and onCancel
 * tells the listener. onDestroy cancels the timer so it cannot fire after the fragment is gone.
 */
package com.core.adslib.sdk.important

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.fenrofen.photosdk.R
import com.core.adslib.sdk.FirebaseTracking
import java.text.MessageFormat
import androidx.appcompat.app.AlertDialog

/**
 * A dialog that counts down and then calls the listener's onShowAd, unless the user cancels first,
 * which calls onCancelAd.
 */
class AdDialogFragment : DialogFragment() {
    private var countDownTimer: CountDownTimer? = null

    var listener: AdDialogInteractionListener? = null

    private var timeRemaining: Long = 0

    private fun createTimer(counter: Long, view: View) {
        val textView = view.findViewById<TextView>(R.id.timer)
        // Ticks every 50 ms over counter seconds, so the displayed number updates promptly at each
        // second boundary.
        countDownTimer = object : CountDownTimer(counter * 1000, 50) {
            override fun onTick(millisUnitFinished: Long) {
                // Integer division plus one rounds up: 2950 ms shows 3 and 999 ms shows 1, so a
                // 3-second timer displays 3, 2, 1.
                timeRemaining = millisUnitFinished / 1000 + 1
                textView.text = MessageFormat.format(
                        "{0} {1}",
                        getString(R.string.video_starting_in_text),
                        timeRemaining
                )
            }

            override fun onFinish() {
                // Dismissing does not go through onCancel, so finishing the countdown never
                // triggers onCancelAd.
                if(dialog != null) {
                    dialog!!.dismiss()
                }
                Log.d(TAG,"onFinish: Calling onShowAd().")
                FirebaseTracking.logEventFirebase("dialog_ads_show_ad")
                if (listener != null) {
                    listener!!.onShowAd()
                }
            }
        }
        (countDownTimer as CountDownTimer).start()
    }

    /**
     * Reached through dialog.cancel() from the "no thanks" button or through a back press, never
     * from the timer's dismiss.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        Log.d(TAG,"onCancel: Calling onCancelAd().")
        if (listener != null) {
            listener!!.onCancelAd()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog, which passes this value to createTimer.
        COUNTER_TIME = requireArguments()
                .getLong(EXTRA_COUNTER_TIME, 3L)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val layoutInflater = requireActivity().layoutInflater
        val dialog = layoutInflater.inflate(R.layout.dialog_ad, null)
        builder.setView(dialog)
        FirebaseTracking.logEventFirebase("open_dialog")

        val dialog2 = builder.create()
        dialog.findViewById<TextView>(R.id.btn_no_thank).setOnClickListener {
            FirebaseTracking.logEventFirebase("dialog_ads_no_thanks")
            // Cancels the fragment's dialog, which leads to onCancel and the listener's
            // onCancelAd.
            this.dialog?.cancel()
        }
        createTimer(COUNTER_TIME, dialog)
        return dialog2
    }

    /**
     * Cancelling here keeps onFinish from dismissing or calling the listener after the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG,"onDestroy: Cancelling the timer.")
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        countDownTimer = null
    }

    companion object {
        const val TAG = "AdDialogFragment"
        const val EXTRA_COUNTER_TIME = "EXTRA_COUNTER_TIME"

        /**
         * Kept in the companion, so every instance reads the value set by the most recent
         * onCreate.
         */
        private var COUNTER_TIME: Long = 3
        /** What the "no thanks" button does, for click listeners outside the dialog. */
        @JvmStatic
        fun onNoThanksClicked(fragment: AdDialogFragment, view: View) {
            FirebaseTracking.logEventFirebase("dialog_ads_no_thanks")
            fragment.dialog?.cancel()
        }

        @JvmStatic
        fun newInstance(timeOut: Long): AdDialogFragment {
            val fragment = AdDialogFragment()
            val args = Bundle()
            args.putLong(EXTRA_COUNTER_TIME, timeOut)
            fragment.arguments = args
            return fragment
        }
    }
}
