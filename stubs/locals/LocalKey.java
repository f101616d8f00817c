// Stand-in for a library internal that only code nothing constructs reaches (Compose's CompositionLocal); only the members the project names.
package locals;

public class LocalKey {
}
