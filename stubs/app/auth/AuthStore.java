// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.auth;

public class AuthStore {
    public Object enabled;
    public Object formats;
    public Object options;
}
