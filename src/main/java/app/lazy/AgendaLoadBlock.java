package app.lazy;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import okhttp3.Response;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;

/**
 * The listening job of a seat booking (AgendaRegisterJob): it opens the holder's event stream and,
 * once it is open, sends the booking (onOpen). The first event is decoded with serializer and
 * handed to onResult; a stream that fails or closes first hands 0 to onFallback, which asks the
 * server for the transaction's status. Either way the holder stops listening. The callbacks run
 * on the main thread.
 */
public final class AgendaLoadBlock implements Function2 {
    private static final Json JSON = JsonKt.Json(Json.Default, builder -> {
        builder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    });

    public final Function0 onOpen;
    public final LazyHolder holder;
    public final Function1 onFallback;
    public final KSerializer serializer;
    public final Function1 onResult;

    public AgendaLoadBlock(Function0 onOpen, LazyHolder holder, Function1 onFallback, KSerializer serializer, Function1 onResult, Continuation continuation) {
        this.onOpen = onOpen;
        this.holder = holder;
        this.onFallback = onFallback;
        this.serializer = serializer;
        this.onResult = onResult;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        SseSource source = (SseSource) holder.source;
        if (source == null) {
            holder.cancel();
            return Unit.INSTANCE;
        }
        Handler main = new Handler(Looper.getMainLooper());
        source.open(new EventSourceListener() {
            private boolean done;

            @Override
            public void onOpen(EventSource eventSource, Response response) {
                main.post(onOpen::invoke);
            }

            @Override
            public void onEvent(EventSource eventSource, String id, String type, String data) {
                if (done) {
                    return;
                }
                done = true;
                Object result;
                try {
                    result = JSON.decodeFromString(serializer, data);
                } catch (RuntimeException e) {
                    finish(main, () -> onFallback.invoke(0));
                    return;
                }
                finish(main, () -> onResult.invoke(result));
            }

            @Override
            public void onClosed(EventSource eventSource) {
                if (!done) {
                    done = true;
                    finish(main, () -> onFallback.invoke(0));
                }
            }

            @Override
            public void onFailure(EventSource eventSource, Throwable t, Response response) {
                if (!done) {
                    done = true;
                    finish(main, () -> onFallback.invoke(0));
                }
            }
        });
        return Unit.INSTANCE;
    }

    private void finish(Handler main, Runnable action) {
        main.post(() -> {
            holder.cancel();
            action.run();
        });
    }
}
