// Stand-in for Glide's Resource, reached only by a kind of app.core.MultiTypeHolder that nothing constructs; only the members it names.
package resource;

public interface Resource<T> {
    T get();
}
