// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.threading;

public class SimpleThreadFactory implements java.util.concurrent.ThreadFactory {

    public SimpleThreadFactory() {
    }

    public SimpleThreadFactory(Object a0) {
    }

    public Thread newThread(Runnable a0) {
        throw new UnsupportedOperationException();
    }
}
