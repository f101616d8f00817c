// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.ui;

public class ColorTagHandler {

    public ColorTagHandler() {
    }

    public ColorTagHandler(Object a0) {
    }
}
