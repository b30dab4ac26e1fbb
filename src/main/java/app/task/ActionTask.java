/*
 * Wraps a callback as a cancelable okhttp task; runOnce invokes it and returns -1, so the queue
 * does not schedule it again.
 */
package app.task;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import okhttp3.internal.concurrent.Task;

public final class ActionTask extends Task {
    public final Function0<Unit> callback;

    public ActionTask(String name, Function0<Unit> callback) {
        super(name, true);
        this.callback = callback;
    }

    @Override
    public final long runOnce() {
        callback.invoke();
        return -1;
    }
}
