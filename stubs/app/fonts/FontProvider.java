// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.fonts;

public class FontProvider extends FontRequester {
    public Object executor;
    public Object lock;
}
