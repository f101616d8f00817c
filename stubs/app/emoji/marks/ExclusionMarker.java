// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.emoji.marks;

public class ExclusionMarker implements app.emoji.MatchHandler {

    public ExclusionMarker() {
    }

    public ExclusionMarker(Object a0, Object a1, Object a2) {
    }
}
