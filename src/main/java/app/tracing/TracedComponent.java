package app.tracing;

import android.os.Trace;

import j8.b_2;
import j8.e_2;
import j8.s_2;

/**
 * A factory wrapper for a {@link j8.b_2} which runs the wrapped factory inside a trace section
 * named after the component.
 */
public final class TracedComponent implements e_2 {
    public final String traceName;
    public final b_2<?> component;

    public TracedComponent(String traceName, b_2<?> component) {
        this.traceName = traceName;
        this.component = component;
    }

    @Override
    public final Object d(s_2 container) {
        String traceName = this.traceName;
        b_2<?> component = this.component;
        try {
            Trace.beginSection(traceName);
            // Calls the captured original component's factory, not this wrapper, so the wrapped
            // call does not recurse into itself.
            return component.f.d(container);
        } finally {
            Trace.endSection();
        }
    }
}
