package app.screens;

/**
 * Holds no data itself; getConfig hands out the active event's server addresses.
 */
public final class ConfigStore {
    public static app.config.ServerConfig getConfig(android.content.Context context) {
        return app.config.ServerConfig.of(context);
    }
}
