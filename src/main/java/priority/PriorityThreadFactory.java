/*
 * A thread factory whose threads first try to set their own priority to 10 and then run the task.
 */
package priority;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {
	@Override
	public Thread newThread(final Runnable runnable) {
		Runnable wrapper = new Runnable() {
			@Override
			public final void run() {
				try {
					// Runs inside the new thread, so the priority applies to that thread only; any
					// Throwable is swallowed so the task still runs.
					android.os.Process.setThreadPriority(10);
				} catch (Throwable e) {
				}
				runnable.run();
			}
		};
		return new Thread(wrapper);
	}
}
