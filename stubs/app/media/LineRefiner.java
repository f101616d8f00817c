// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.media;

public class LineRefiner {
    public Object cornerNext;
    public Object cornerPrevious;
    public Object fitter;
    public Object lines;
    public Object sampleEnd;
    public Object sampleStart;
    public Object savedLine;
    public Object work;

    public Object connect(Object a0) {
        throw new UnsupportedOperationException();
    }
}
