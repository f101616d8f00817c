package app.config;

import android.content.Context;

/** The server addresses of the active event, and joining URL parts. */
public final class UrlUtils {
    public static ServerConfig getServerConfig(Context context) {
        return ServerConfig.of(context);
    }

    /** The value with the prefix before it, e.g. ("/", "en") gives "/en". */
    public static String prefixWith(String prefix, String value) {
        return prefix + value;
    }
}
