/*
 * Joins FuseableSubscriber and Subscription, adding request and cancel to the queue.
 */
package subscribers;

import org.reactivestreams.Subscription;

public interface FuseableConditionalSubscriber<T> extends FuseableSubscriber<T>, Subscription {}
