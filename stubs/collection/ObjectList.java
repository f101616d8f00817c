// Stand-in for a list of the pasted collection library, reached only by a kind of app.core.MultiTypeHolder that nothing constructs; only the members it names.
package collection;

public class ObjectList<E> {
    public Object[] content = new Object[0];
    public int size;
}
