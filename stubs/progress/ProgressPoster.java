// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package progress;

public class ProgressPoster implements Runnable {

    public ProgressPoster() {
    }

    public ProgressPoster(Object a0, Object a1) {
    }

    public void run() {
        throw new UnsupportedOperationException();
    }
}
