package app.tracing;

import com.google.firebase.components.ComponentRegistrar;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link ComponentRegistrarProcessor} which wraps the factory of every named component in a {@link TracedComponent}
 * with the component's name as trace section.
 */
public final class TracedComponentRegistrar implements ComponentRegistrarProcessor {

    @Override
    public final List<Component<?>> processRegistrar(ComponentRegistrar componentRegistrar) {
        List<Component<?>> wrapped = new ArrayList<Component<?>>();
        for (Component<?> component : componentRegistrar.getComponents()) {
            String name = component.getName();
            // Unnamed components are added unchanged, so the output keeps the input's order and
            // count.
            if (name != null) {
                // Copies every field except the factory, which becomes a TracedComponent holding the
                // original, so the wrapper still reaches the unwrapped factory.
                component = component.withFactory(new TracedComponent(name, component));
            }
            wrapped.add(component);
        }
        return wrapped;
    }
}
