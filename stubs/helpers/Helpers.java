// Stand-in for the pasted barcode writer's code set helpers, reached only by a kind of app.core.MultiTypeHolder that nothing constructs; only the members it names.
package helpers;

public final class Helpers {
    public static int ordinal(int codeSet) {
        throw new UnsupportedOperationException();
    }
}
