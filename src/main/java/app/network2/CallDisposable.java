package app.network2;

import io.reactivex.disposables.b_2;

import okhttp3.f_2;

/**
 * Disposing cancels the wrapped call, and isDisposed defers to the call itself.
 */
public final class CallDisposable implements b_2 {
    public final f_2 call;

    public CallDisposable(f_2 call) {
        this.call = call;
    }

    @Override
    public final void dispose() {
        this.call.cancel();
    }

    @Override
    public final boolean isDisposed() {
        return this.call.i();
    }
}
