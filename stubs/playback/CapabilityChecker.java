// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package playback;

public interface CapabilityChecker {
    default boolean isAvailable(int a0) {
        throw new UnsupportedOperationException();
    }
}
