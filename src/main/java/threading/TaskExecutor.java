/*
 * Dispatches work two ways. execute sends tasks to the given ExecutorService through a
 * ServiceExecutor wrapper, while mainExecutor posts tasks to the main thread through a shared
 * Handler.
 */
package threading;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import executor.ServiceExecutor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class TaskExecutor implements TaskDispatcher {

	public final ServiceExecutor executorService;
	public final Handler mainHandler = new Handler(Looper.getMainLooper());

	public final HandlerExecutor mainExecutor = new HandlerExecutor();

	public TaskExecutor(@NonNull ExecutorService executorService) {
		this.executorService = new ServiceExecutor(executorService);
	}

	public final void execute(Runnable runnable) {
		executorService.execute(runnable);
	}

	/**
	 * An inner class so it can use the outer mainHandler; every post goes to that one main-looper
	 * Handler.
	 */
	public final class HandlerExecutor implements Executor {

		@Override
		public final void execute(@NonNull Runnable runnable) {
			mainHandler.post(runnable);
		}

	}

}
