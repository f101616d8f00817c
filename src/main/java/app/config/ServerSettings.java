package app.config;

import android.content.Context;

/** The active event's server addresses, as ConfigProvider hands them out. */
public final class ServerSettings {
    private ServerSettings() {
    }

    public static ServerConfig forApp(Context context) {
        return ServerConfig.of(context);
    }
}
