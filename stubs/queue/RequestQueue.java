package queue;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import networking.NetworkRequest;

import priority.PriorityThreadFactory;
import priority.PriorityThreadPool;

/**
 * Stands in for Fast Android Networking's request queue (library served by no registry): runs
 * requests on priority.PriorityThreadPool (MEDIUM first-come first-served) and cancels them by
 * tag.
 */
public final class RequestQueue {
    private static RequestQueue instance;
    private final Set<NetworkRequest<?>> requests = ConcurrentHashMap.newKeySet();
    private final AtomicInteger sequence = new AtomicInteger();
    private final PriorityThreadPool pool = new PriorityThreadPool(3, new PriorityThreadFactory());

    public static synchronized RequestQueue getInstance() {
        if (instance == null) {
            instance = new RequestQueue();
        }
        return instance;
    }

    public void addRequest(NetworkRequest<?> request) {
        requests.add(request);
        request.sequence = sequence.incrementAndGet();
        request.future = pool.submit(new network.NetworkRequest(request));
    }

    public void finish(NetworkRequest<?> request) {
        requests.remove(request);
    }

    /** Cancels every queued or running request with this tag; their listeners hear nothing more. */
    public void cancelRequestWithGivenTag(Object tag) {
        for (NetworkRequest<?> request : requests) {
            if (tag.equals(request.tag)) {
                request.cancel();
                requests.remove(request);
            }
        }
    }
}
