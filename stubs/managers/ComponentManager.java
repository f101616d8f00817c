// Stands for dagger.hilt.internal.GeneratedComponentManager (hilt-core 2.56.2), whose generatedComponent() the project's managers call get().
package managers;

import dagger.hilt.internal.GeneratedComponentManager;

public interface ComponentManager<T> extends GeneratedComponentManager<T> {
    default T get() {
        return generatedComponent();
    }

    @Override
    default T generatedComponent() {
        return getGeneratedComponent();
    }

    /** The same component under the name the project's activities override; an implementer overrides one of the three. */
    default T getGeneratedComponent() {
        return get();
    }
}
