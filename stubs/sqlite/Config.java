// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package sqlite;

public class Config {
    public Object context;
    public Object errorHandler;
    public Object name;
    public Object writeAheadLoggingEnabled;
}
