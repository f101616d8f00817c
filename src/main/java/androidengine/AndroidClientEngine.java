package androidengine;

import io.ktor.client.engine.HttpClientEngineConfig;

import net.garrobex.engine.HttpEngineBase;

/**
 * The Android HTTP engine of the SSE client, built on the engine base in net.garrobex.engine.
 */
public final class AndroidClientEngine extends HttpEngineBase {
    public final HttpClientEngineConfig config;

    public AndroidClientEngine(HttpClientEngineConfig config) {
        this.config = config;
    }
}
