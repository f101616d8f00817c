package settings;

/** Whether image operations hand their rows to ParallelLoop tasks instead of running them inline. */
public final class Flags {
    public static boolean enabled = true;

    private Flags() {
    }
}
