// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package serializers;

public class DefaultTypeSerializers {

    public static Object create(Object a0, Object a1) {
        throw new UnsupportedOperationException();
    }
}
