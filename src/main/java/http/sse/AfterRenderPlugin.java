package http.sse;

import kotlin.jvm.functions.Function3;
import app.core.PluginPhase;
import http.api.PhaseKeys;
import http.client.HttpClient;
import http.handler.SuspendHandler;
import http.pipeline.Pipeline;
import http.plugin.ClientPlugin;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Creates an "AfterRender" phase, registers it under PhaseKeys.AFTER_RENDER, then intercepts it
 * with the given handler.
 */
public final class AfterRenderPlugin implements ClientPlugin {
    public static final AfterRenderPlugin INSTANCE = new AfterRenderPlugin();

    @Override
    public final void install(HttpClient httpClient, SuspendLambda suspendLambda) {
        // The handler must be an Action3, otherwise this cast throws.
        Function3 action3 = (Function3) suspendLambda;
        Intrinsics.checkNotNullParameter(httpClient, "client");
        PluginPhase pluginPhase = new PluginPhase("AfterRender", 6, false);
        Pipeline pipeline = httpClient.pipeline;
        pipeline.setAttribute(PhaseKeys.AFTER_RENDER, pluginPhase);
        pipeline.intercept(pluginPhase, new SuspendHandler(action3, null, 2));
    }
}
