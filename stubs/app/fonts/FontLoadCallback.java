// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.fonts;

public class FontLoadCallback {

    public FontLoadCallback() {
    }

    public FontLoadCallback(Object a0, Object a1) {
    }
}
