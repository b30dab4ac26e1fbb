/*
 * Joins FuseableSubscriber and Disposable in one type, adding no methods of its own.
 */
package subscribers;

import io.reactivex.disposables.Disposable;

public interface DisposableConditionalSubscriber<T> extends FuseableSubscriber<T>, Disposable {}
