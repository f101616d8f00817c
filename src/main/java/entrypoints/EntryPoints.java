package entrypoints;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt's entry-point lookup: a component manager (the application, an activity) stands for the
 * component it generates; the caller casts the component to the entry point it wants.
 */
public final class EntryPoints {
    public static Object get(Class entryPoint, Object component) {
        while (component instanceof GeneratedComponentManager) {
            component = ((GeneratedComponentManager) component).generatedComponent();
        }
        return component;
    }
}
