/*
 * Coroutine body that starts agenda registration from the agenda detail screen. It stores a fresh
 * random UUID as the activity's title and shows the check-in prompt. It then wraps the action and
 * item id in a reload action and two result handlers, and passes them with the registration
 * response serializer to a loading block launched in the LazyHolder view model's scope. A
 * server-sent event source built from the app config is set on the holder first.
 */
package app.ui2;

import java.util.UUID;

import kotlinx.serialization.KSerializer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import app.sync.AppConfig;
import app.sync.SseConfig;
import app.lazy.LazyHolder;
import app.lazy.SseSource;
import app.lazy.AgendaLoadBlock;
import androidx.lifecycle.ViewModelKt;

import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.activities.AgendaDetailActivity;
import pl.elnobex.mkonferencja.model.AgendaRegisterResponse;

public final class AgendaRegisterJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AgendaDetailActivity activity;
    public final int action;
    public final int itemId;

    /**
     * The activity, action and item id are kept so that create can copy them into each new
     * instance.
     */
    public AgendaRegisterJob(AgendaDetailActivity agendaDetailActivity, int i, int i2, Continuation continuation) {
        super(2, continuation);
        this.activity = agendaDetailActivity;
        this.action = i;
        this.itemId = i2;
    }

    /**
     * Coroutine entry point: it makes a fresh instance bound to the given continuation and runs
     * its body with Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope p0 = (CoroutineScope) obj;
        return ((AgendaRegisterJob) create(p0, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AgendaRegisterJob(this.activity, this.action, this.itemId, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in carries a failure, before any side effect.
        ResultKt.throwOnFailure(obj);
        // Each run makes a new UUID, which replaces any earlier title.
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
        AgendaDetailActivity mainActivity = this.activity;
        mainActivity.title = uuid;
        mainActivity.showMessageRes(R.string.check_in_question);
        AgendaDetailActivity agendaDetailActivity = this.activity;
        int i = this.action;
        int i2 = this.itemId;
        LazyHolder lazyHolder = (LazyHolder) agendaDetailActivity.viewModelLazy.getValue();
        ReloadAgendaAction reloadAction = new ReloadAgendaAction(i, i2, agendaDetailActivity);
        // The same handler type is built twice for the item id, with 0 on the success side and 1
        // on the error side.
        AgendaActionHandler successAction = new AgendaActionHandler(i2, 0, agendaDetailActivity);
        AgendaActionHandler errorAction = new AgendaActionHandler(i2, 1, agendaDetailActivity);
        KSerializer serializer = AgendaRegisterResponse.Companion.serializer();
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        MKApp.Companion.getClass();
        MKApp mKApp = MKApp.instance;
        // Throws if the application instance has not been set.
        Intrinsics.checkNotNull(mKApp);
        AppConfig config = mKApp.getConfig();
        SseConfig sseConfig;
        if (config != null) {
            String url = config.mercureUrl;
            String token = config.getStringOrDefault("token", "");
            String topic = config.getStringOrDefault("topic", "");
            // A missing url, token or topic becomes an empty string, so SseConfig never receives
            // null parts.
            sseConfig = new SseConfig(url == null ? "" : url, token == null ? "" : token, topic != null ? topic : "");
        } else {
            sseConfig = null;
        }
        // With no app config the holder keeps whatever source it already had.
        if (sseConfig != null) {
            lazyHolder.source = new SseSource(sseConfig);
        }
        // A holder gets at most one loading job. While job is non-null a repeat run only replaces
        // the source and starts no second job.
        if (lazyHolder.job == null) {
            lazyHolder.job = BuildersKt.launch(ViewModelKt.getViewModelScope(lazyHolder), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AgendaLoadBlock(reloadAction, lazyHolder, successAction, serializer, errorAction, null));
        }
        return Unit.INSTANCE;
    }
}
