package entrypoints;

/** The entry point of an activity's (or any component manager's) component. */
public final class EntryPointAccessor {
    public static Object get(Class entryPoint, Object componentManager) {
        return EntryPoints.get(entryPoint, componentManager);
    }
}
