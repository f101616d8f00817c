package b6;

/**
 * Text checks shared by the app.
 */
public final class b_2 {
    private b_2() {
    }

    /**
     * True when text holds at least one character.
     */
    public static boolean H(String text) {
        return text != null && text.length() > 0;
    }

    /**
     * True when text is null or empty.
     */
    public static boolean I(String text) {
        return text == null || text.length() == 0;
    }
}
