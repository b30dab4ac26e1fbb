/*
 * A fixed-size pool that orders waiting network requests by priority. submit wraps each
 * NetworkRequest in a PriorityFutureTask, and the PriorityBlockingQueue sorts queued tasks with
 * its compareTo. The higher Priority ordinal comes first, and within equal priority the lower
 * sequence comes first.
 */
package priority;

import com.androidnetworking.common.Priority;

import network.NetworkRequest;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class PriorityThreadPool extends ThreadPoolExecutor {

	@Override
	public final Future<?> submit(Runnable runnable) {
		// Only NetworkRequest instances may be submitted; anything else fails this cast.
		PriorityFutureTask futureTask = new PriorityFutureTask((NetworkRequest) runnable);

		execute(futureTask);

		return futureTask;
	}

	public PriorityThreadPool(int size, PriorityThreadFactory threadFactory) {
		// Core and maximum size are equal, so the thread count stays at size; the unbounded queue
		// holds everything else.
		super(size, size, 0, TimeUnit.MILLISECONDS, new PriorityBlockingQueue<>(), threadFactory);
	}

	public static final class PriorityFutureTask extends FutureTask<NetworkRequest> implements Comparable {

		public final NetworkRequest task;

		public PriorityFutureTask(NetworkRequest request) {
			// A null result means get returns null once the request has run.
			super(request, null);
			this.task = request;
		}

		@Override
		public final int compareTo(Object o) {
			PriorityFutureTask other = (PriorityFutureTask) o;
			NetworkRequest request = this.task;
			Priority priority = request.priority;
			NetworkRequest request2 = other.task;
			Priority priority2 = request2.priority;

			// Example: with ordinals 2 and 1, this gives 1 - 2 = -1, so the higher-ordinal task
			// sorts first. With equal priorities and sequences 5 and 8, it gives -3, so the
			// earlier sequence runs first.
			return priority == priority2 ? request.sequence - request2.sequence : priority2.ordinal() - priority.ordinal();
		}
	}
}
