// Stand-in for a library internal that only code nothing constructs reaches (Compose's SemanticsNode); only the members the project names.
package semantics;

public class SemanticsEntry {
}
