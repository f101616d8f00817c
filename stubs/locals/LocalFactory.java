// Stand-in for a library internal that only code nothing constructs reaches (Compose's staticCompositionLocalOf); only the members the project names.
package locals;

public final class LocalFactory {
    private LocalFactory() {
    }

    public static LocalKey create(Object defaultFactory) {
        return new LocalKey();
    }
}
