// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.emoji.marks;

public class ExclusionMarker {

    public ExclusionMarker() {
    }

    public ExclusionMarker(Object a0, int a1, boolean a2) {
    }
}
