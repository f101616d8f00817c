/*
 * Client hook that adds a phase named AfterRender directly after the request pipeline's Render
 * phase and intercepts that phase with the supplied action. The action therefore runs on each
 * request after Render.
 */
package http.sse;

import kotlin.jvm.functions.Function3;
import io.ktor.util.pipeline.PipelinePhase;
import io.ktor.client.HttpClient;
import http.handler.SuspendHandler;
import io.ktor.client.request.HttpRequestPipeline;
import io.ktor.client.plugins.api.ClientHook;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

public final class AfterRenderPlugin implements ClientHook<SuspendLambda> {
    public static final AfterRenderPlugin INSTANCE = new AfterRenderPlugin();

    @Override
    public final void install(HttpClient httpClient, SuspendLambda suspendLambda) {
        // The suspend lambda must also be a Function3, because it is wrapped in a SuspendHandler
        // that acts as the interceptor.
        Function3 action3 = (Function3) suspendLambda;
        Intrinsics.checkNotNullParameter(httpClient, "client");
        PipelinePhase pluginPhase = new PipelinePhase("AfterRender");
        HttpRequestPipeline pipeline = httpClient.getRequestPipeline();
        pipeline.insertPhaseAfter(HttpRequestPipeline.Phases.getRender(), pluginPhase);
        pipeline.intercept(pluginPhase, new SuspendHandler(action3, null, 2));
    }
}
