/*
 * Subscriber that also reports through tryOnNext whether it accepted an item.
 */
package subscribers;

import io.reactivex.FlowableSubscriber;

public interface ConditionalSubscriber<T> extends FlowableSubscriber<T> {
  boolean tryOnNext(T t);
}
