package app.tracing;

import com.google.firebase.components.ComponentRegistrar;

import j8.b_2;
import j8.f_2;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link f_2} which wraps the factory of every named component in a {@link TracedComponent}
 * with the component's name as trace section.
 */
public final class TracedComponentRegistrar implements f_2 {

    @Override
    public final List<b_2<?>> a(ComponentRegistrar componentRegistrar) {
        List<b_2<?>> wrapped = new ArrayList<b_2<?>>();
        for (b_2<?> component : componentRegistrar.getComponents()) {
            String name = component.a;
            // Unnamed components are added unchanged, so the output keeps the input's order and
            // count.
            if (name != null) {
                // Copies every field except the sixth, which becomes a TracedComponent holding the
                // original, so the wrapper still reaches the unwrapped factory.
                component = new b_2<>(name, component.b, component.c, component.d, component.e,
                        new TracedComponent(name, component), component.g);
            }
            wrapped.add(component);
        }
        return wrapped;
    }
}
