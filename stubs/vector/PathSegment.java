// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package vector;

public class PathSegment {

    public PathSegment() {
    }

    public PathSegment(Object a0, Object a1) {
    }

    public PathSegment(Object a0) {
    }
}
