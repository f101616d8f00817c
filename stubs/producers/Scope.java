// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package producers;

public class Scope {
    public producers.Producer producer;
}
