package subscribers;

public interface QueueSubscriber<T> extends PollableQueue<T> {
  /**
   * poll is re-declared from PollableQueue with element type T.
   */
  @Override
  T poll();
}
