/*
 * SimpleQueue whose poll is redeclared without SimpleQueue's throws Exception clause.
 */
package subscribers;

public interface QueueSubscriber<T> extends io.reactivex.internal.fuseable.SimpleQueue<T> {
  @Override
  T poll();
}
