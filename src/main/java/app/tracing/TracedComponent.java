package app.tracing;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentContainer;

/**
 * A factory wrapper for a {@link Component} which runs the wrapped factory inside a trace section
 * named after the component.
 */
public final class TracedComponent implements ComponentFactory {
    public final String traceName;
    public final Component<?> component;

    public TracedComponent(String traceName, Component<?> component) {
        this.traceName = traceName;
        this.component = component;
    }

    @Override
    public final Object create(ComponentContainer container) {
        String traceName = this.traceName;
        Component<?> component = this.component;
        try {
            Trace.beginSection(traceName);
            // Calls the captured original component's factory, not this wrapper, so the wrapped
            // call does not recurse into itself.
            return component.getFactory().create(container);
        } finally {
            Trace.endSection();
        }
    }
}
