// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package executors;

public class DirectExecutor {
    public static Object INSTANCE;
}
