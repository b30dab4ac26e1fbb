/*
 * Adapts an OkHttp call to an RxJava Disposable, so disposing cancels the call and the disposed
 * state mirrors the call's cancellation flag.
 */
package app.network2;

import io.reactivex.disposables.Disposable;

import okhttp3.Call;

public final class CallDisposable implements Disposable {
    public final Call call;

    public CallDisposable(Call call) {
        this.call = call;
    }

    @Override
    public final void dispose() {
        this.call.cancel();
    }

    @Override
    public final boolean isDisposed() {
        return this.call.isCanceled();
    }
}
