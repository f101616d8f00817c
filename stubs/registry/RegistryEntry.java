// Stand-in for an entry of a type registry, reached only by a kind of app.core.MultiTypeHolder that nothing constructs; only the members it names.
package registry;

public class RegistryEntry {
    public Class<?> lambdaType;
    public Class<?> returnType;
}
