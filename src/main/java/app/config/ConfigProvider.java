package app.config;

import android.content.Context;

/** Hands out the server addresses of the active event. */
public final class ConfigProvider {
    public static ServerConfig get(Context context) {
        return ServerConfig.of(context);
    }
}
