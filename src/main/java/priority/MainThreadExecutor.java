/*
 * An Executor that runs each task later on the main thread by posting it to a Handler on the main
 * looper.
 */
package priority;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {

	public final Handler handler = new Handler(Looper.getMainLooper());

	@Override
	public final void execute(Runnable runnable) {
		handler.post(runnable);
	}
}
