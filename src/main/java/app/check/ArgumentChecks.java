package app.check;

/** Argument checks that throw IllegalArgumentException. */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    /** Returns value, or throws when it is negative. */
    public static int checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }
}
