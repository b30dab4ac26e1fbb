package subscribers;

import reactive.ItemSubscriber;

/**
 * This adds tryOnNext to an item subscriber, returning a boolean for each item.
 */
public interface ConditionalSubscriber<T> extends ItemSubscriber<T> {
  boolean tryOnNext(T t);
}
