package app.lazy;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSources;

import app.sync.SseConfig;
import pl.elnobex.mkonferencja.MKApp;

/**
 * The event stream a seat booking waits on: GET url?topic=topic with the bearer token of the
 * event's settings. open starts listening, close ends it.
 */
public final class SseSource {
    public final SseConfig config;
    private EventSource eventSource;

    public SseSource(SseConfig config) {
        this.config = config;
    }

    public final synchronized void open(EventSourceListener listener) {
        close();
        Request request = new Request.Builder()
                .url(config.url + "?topic=" + config.topic)
                .header("Authorization", "Bearer " + config.token)
                .header("Accept", "text/event-stream")
                .build();
        // The stream stays open until the result arrives, so reads never time out.
        OkHttpClient client = MKApp.instance.httpClient.newBuilder().readTimeout(0, TimeUnit.MILLISECONDS).build();
        eventSource = EventSources.createFactory(client).newEventSource(request, listener);
    }

    public final synchronized void close() {
        if (eventSource != null) {
            eventSource.cancel();
            eventSource = null;
        }
    }
}
