/*
 * Queue that also negotiates a fusion mode, returned by requestFusion as an int.
 */
package subscribers;

public interface FuseableSubscriber<T> extends io.reactivex.internal.fuseable.SimpleQueue<T> {
  int requestFusion(int mode);
}
