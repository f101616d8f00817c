// Stand-in for a library internal that only code nothing constructs reaches (a Compose runtime scope); only the members the project names.
package runtime;

public class Scope {
}
