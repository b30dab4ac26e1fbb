package app.task;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionTask extends TaskBase {
    public final Function0<Unit> callback;

    public ActionTask(String name, scheduler.TaskScheduler.TaskCallback callback) {
        super(name, true);
        this.callback = callback;
    }

    /**
     * Runs the callback once per call and always returns -1, whatever the callback did.
     */
    @Override
    public final long execute() {
        callback.invoke();
        return -1;
    }
}
