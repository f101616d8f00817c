// Stand-in for a library internal (a pasted polyline split-and-merge fitter) that only a merged class's other kinds reach; only the members the project names.
package d3;

public interface a_2 {
    boolean d(java.util.List points, jb.g_2 vertexes);
}
