/*
 * Bundles several unrelated deferred actions into one Runnable. kind picks the branch, and first
 * and second hold that branch's two operands, cast to their expected types only when run executes.
 * Any kind other than 0 to 3 takes the else branch.
 */
package app.runnable

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.view.View
import android.widget.EditText

import androidx.appcompat.widget.s2_2
import androidx.profileinstaller.ProfileInstallerInitializer

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.concurrent.a_2

import crashguard.CrashGuard
import inputtracking.InputViewWatcher

import java.util.Random

/**
 * A kind paired with operands of the wrong types is not caught at construction; it fails with
 * ClassCastException when run is called.
 */
class BoundTaskRunnable(
    @JvmField val kind: Int,
    @JvmField val first: Any,
    @JvmField val second: Any
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val holder = first as LocaleStorage.SerialExecutor
                val task = second as Runnable
                // scheduleNext is called even when the task throws, and the exception still
                // propagates afterwards.
                try {
                    task.run()
                } finally {
                    holder.scheduleNext()
                }
            }
            1 -> {
                val task = first as ProfileInstallerInitializer
                val context = second as Context
                val looper = if (Build.VERSION.SDK_INT >= 28) {
                    ProfileInstallerInitializer.b_2.a(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // Math.max(1000, 1) is 1000, so delay is 0 to 999 and the post fires 5000 to 5999
                // ms later. A draw of 250 gives 5250 ms.
                val delay = Random().nextInt(Math.max(1000, 1))
                looper.postDelayed(s2_2(context, 1), (delay + 5000).toLong())
            }
            2 -> {
                val view = first as View
                val target = second as InputViewWatcher
                val unused = InputViewWatcher.instances
                // Only EditText views are tracked, and nothing runs while CrashGuard reports the
                // watcher class disabled. Any throwable goes to CrashGuard rather than the caller.
                if (!CrashGuard.isDisabled(InputViewWatcher::class.java)) {
                    try {
                        if (view is EditText) {
                            target.trackInput(view)
                        }
                    } catch (error: Throwable) {
                        CrashGuard.handleThrowable(InputViewWatcher::class.java, error)
                    }
                }
            }
            3 -> {
                val target: JobService = first as JobInfoSchedulerService
                val job = second as JobParameters
                val unused = JobInfoSchedulerService.a
                // false asks the scheduler not to reschedule this job.
                target.jobFinished(job, false)
            }
            else -> {
                val threadFactory = first as a_2
                val task = second as Runnable
                // Priority and policy stay on the current thread after the task returns.
                android.os.Process.setThreadPriority(threadFactory.c)
                val policy = threadFactory.d
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                task.run()
            }
        }
    }
}
