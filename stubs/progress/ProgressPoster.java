// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package progress;

public class ProgressPoster {

    public ProgressPoster() {
    }

    public ProgressPoster(Object a0, double a1) {
    }
}
