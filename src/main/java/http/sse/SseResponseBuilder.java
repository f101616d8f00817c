/*
 * Request interceptor that turns requests marked with SSE_ENABLED into SSE session runners. invoke
 * creates a fresh instance holding the request and response builders and runs invokeSuspend
 * straight away, without suspending. An unmarked request gets its response builder back unchanged.
 * A marked request is logged and tagged in the engine capabilities map, gets an EmptyBody type and
 * the config settings, and has Content-Type copied from the content. It then yields an
 * SseSessionRunner whose reconnect time and retry and reconnect flags come from the request
 * attributes, or else from the constructor defaults.
 */
package http.sse;

import kotlin.jvm.functions.Function3;
import io.ktor.util.AttributeKey;
import io.ktor.util.Attributes;
import app.dispatch2.ServiceFactory;
import org.slf4j.Logger;
import app.time.TimeSpec;
import http.api.BodyKeys;
import http.api.EmptyBody;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.http.content.OutgoingContent;
import http.headers.HeaderUtils;
import io.ktor.http.HeadersBuilder;
import http.plugin.SseConfig;
import http.response.HttpResponseBuilder;
import net.garrobex.engine.EngineCapabilitiesHolder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class SseResponseBuilder extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public HttpResponseBuilder L$1;
    public HttpRequestBuilder L$0;
    public final SseConfig config;
    /**
     * These are the defaults used when the request has no override under the matching attribute.
     */
    public final long reconnectTime;
    public final boolean retryEnabled;
    public final boolean reconnectEnabled;

    public SseResponseBuilder(SseConfig sseConfig, long j, boolean z, boolean z2, Continuation continuation) {
        super(3, continuation);
        this.config = sseConfig;
        this.reconnectTime = j;
        this.retryEnabled = z;
        this.reconnectEnabled = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The arguments arrive as the request builder, the response builder and the continuation.
        HttpRequestBuilder httpRequestBuilder = (HttpRequestBuilder) obj;
        HttpResponseBuilder httpResponseBuilder = (HttpResponseBuilder) obj2;
        Continuation continuation = (Continuation) obj3;
        boolean retryEnabled = this.retryEnabled;
        boolean reconnectEnabled = this.reconnectEnabled;
        SseResponseBuilder sseResponseBuilder = new SseResponseBuilder(this.config, this.reconnectTime, retryEnabled, reconnectEnabled, continuation);
        sseResponseBuilder.L$0 = httpRequestBuilder;
        sseResponseBuilder.L$1 = httpResponseBuilder;
        return sseResponseBuilder.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        HttpRequestBuilder httpRequestBuilder = this.L$0;
        HttpResponseBuilder httpResponseBuilder = this.L$1;
        AttributeKey sseEnabledKey = SseClientSupport.SSE_ENABLED;
        Logger logger = SseLogs.logger;
        Attributes attributes = httpRequestBuilder.getAttributes();
        // Requests not marked for SSE pass through unchanged.
        if (!Intrinsics.areEqual(attributes.get(sseEnabledKey), Boolean.TRUE)) {
            return httpResponseBuilder;
        }
        Logger logSink = SseLogs.logger;
        if (com.bumptech.glide.d_2.A(logSink)) {
            logSink.trace("Sending SSE request to " + httpRequestBuilder.getUrl());
        }
        ((Map) httpRequestBuilder.getAttributes().computeIfAbsent(EngineCapabilitiesHolder.ENGINE_CAPABILITIES, new ServiceFactory(2))).put(SseConfigProvider.RESPONSE_CONFIG, Unit.INSTANCE);
        // Per-request overrides: any of them may be absent, and a null falls back to the matching
        // constructor default below.
        TimeSpec timeSpec = (TimeSpec) attributes.get(SseClientSupport.RECONNECT_TIME);
        Boolean bool = (Boolean) attributes.get(SseClientSupport.RETRY_ENABLED);
        Boolean bool2 = (Boolean) attributes.get(SseClientSupport.RECONNECT_ENABLED);
        // The body type becomes EmptyBody, and the config's settings are stored under CONFIG_KEY
        // on the same attributes object.
        attributes.put(BodyKeys.BODY_TYPE, new EmptyBody());
        attributes.put(SseLogs.CONFIG_KEY, this.config.settings);
        OutgoingContent content = httpResponseBuilder.content();
        // Without content, the Content-Type header is left as it is.
        if (content != null) {
            HeadersBuilder headersBuilder = httpRequestBuilder.getHeaders();
            List headerList = HeaderUtils.HEADER_LIST;
            String outgoingContent = content.toString();
            Intrinsics.checkNotNullParameter(outgoingContent, "value");
            // Content-Type takes the content's string form; then the list returned by getAll is
            // cleared and given that single value.
            headersBuilder.set("Content-Type", outgoingContent);
            List values = headersBuilder.getAll("Content-Type");
            values.clear();
            values.add(outgoingContent);
        }
        // Example: if RECONNECT_TIME holds 5000 ms the runner gets 5000, and if it is absent the
        // constructor's reconnectTime is used; both flags resolve the same way.
        long reconnectMillis = timeSpec != null ? timeSpec.millis : this.reconnectTime;
        boolean z = bool != null ? bool.booleanValue() : this.retryEnabled;
        boolean z4 = bool2 != null ? bool2.booleanValue() : this.reconnectEnabled;
        CoroutineContext coroutineContext = getContext();
        // checkNotNull throws if the lambda has no coroutine context.
        Intrinsics.checkNotNull(coroutineContext);
        // Returned in place of the response builder, carrying the resolved settings, the coroutine
        // context and both builders.
        return new SseSessionRunner(reconnectMillis, z, z4, coroutineContext, httpRequestBuilder, httpResponseBuilder);
    }
}
