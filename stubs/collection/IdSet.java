// Stand-in for a library internal that only code nothing constructs reaches (Compose's IntSet of changed ids); only the members the project names.
package collection;

public class IdSet {
}
