/*
 * A MutableLiveData that hands each value to an observer once. setValue raises the pending flag,
 * and the wrapping observer clears it with compareAndSet before forwarding. With several
 * observers, only the first one to run consumes the flag, which is why a second registration logs
 * a warning.
 */
package billing;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        boolean hasActiveObservers = hasActiveObservers();
        if (hasActiveObservers) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }

        super.observe(owner, new Observer<T>() {
            @Override
            public final void onChanged(T value) {
                // A redelivery of the same value, such as after a configuration change, finds
                // pending already false and is dropped.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(value);
                }

            }
        });
    }

    @Override
    public final void setValue(T value) {
        this.pending.set(true);
        super.setValue(value);
    }
}
