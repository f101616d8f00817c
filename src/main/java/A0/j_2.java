package A0;

import android.content.Context;

import app.config.ServerConfig;

/**
 * Shared helpers the build merged into one class: the active event's server addresses, and the
 * "does the text form of this value contain that" test the error handlers use on response bodies.
 */
public final class j_2 {
    public static ServerConfig c(Context context) {
        return ServerConfig.of(context);
    }

    /** Whether value.toString() contains the text (message names the checked call, as Kotlin's checks do). */
    public static boolean t(Object value, String message, String text, boolean ignoreCase) {
        String string = value.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, message);
        return kotlin.text.StringsKt.contains(string, text, ignoreCase);
    }
}
