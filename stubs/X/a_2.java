// androidx.compose.ui.internal.InlineClassHelperKt (Compose internal): throwIllegalStateException
package X;

public final class a_2 {
    private a_2() {
    }

    public static void b(String message) {
        throw new IllegalStateException(message);
    }
}
