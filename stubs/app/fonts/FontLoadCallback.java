// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.fonts;

public class FontLoadCallback {

    public FontLoadCallback() {
    }

    public FontLoadCallback(Object a0, Object a1) {
    }
}
