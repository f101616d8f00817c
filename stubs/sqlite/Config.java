// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package sqlite;

public class Config {
    public android.content.Context context;
    public database.ErrorHandler errorHandler;
    public String name;
    public boolean writeAheadLoggingEnabled;
}
