package app.helpers;

import android.content.Context;

import app.config.ServerConfig;

/**
 * The active event's server addresses, and the "does the text form of this value contain that"
 * test of the error handlers (both as in A0.j_2).
 */
public final class SharedHelpers {
    private SharedHelpers() {
    }

    public static ServerConfig requireState(Context context) {
        return A0.j_2.c(context);
    }

    public static boolean containsText(Object value, String message, String text, boolean ignoreCase) {
        return A0.j_2.t(value, message, text, ignoreCase);
    }
}
