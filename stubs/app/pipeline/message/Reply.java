// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.pipeline.message;

public class Reply {

    public Object attach(Object a0) {
        throw new UnsupportedOperationException();
    }
}
