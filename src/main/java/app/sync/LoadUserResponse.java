/*
 * Coroutine body that reads the saved user response for the active configuration from encrypted
 * preferences. It decodes the response with the fetcher's Json into a shared ObjectRef. It pairs
 * with SaveUserResponse, which writes the same key under the same configuration name.
 */
package app.sync;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.serialization.KSerializer;
import l9.i_2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.text.StringUtils;

import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.model.UserResponse;

public final class LoadUserResponse extends i_2 implements Function2<Object, Object, Object> {

    public final ObjectRef target;

    public final SurveyFetcher fetcher;

    public LoadUserResponse(ObjectRef target, SurveyFetcher fetcher, Continuation continuation) {
        super(2, continuation);
        this.target = target;
        this.fetcher = fetcher;
    }

    @Override
    public final Continuation p(Continuation continuation, Object value) {
        SurveyFetcher surveyFetcher = this.fetcher;
        return new LoadUserResponse(this.target, surveyFetcher, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Makes a copy for this continuation and runs it straight through, since the body has no
        // suspension point.
        return ((LoadUserResponse) p((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the continuation resumed with a failure, before any preferences are read.
        ResultKt.throwOnFailure(result);
        MKApp di = MKApp.di;
        String configName = StringUtils.concat("config_", (String) di.getActiveConfig().slug);
        // The stored user data is kept per active configuration
        String stored = new EncryptedPrefs(configName, false).getString("userConfData", "");
        // A missing entry falls back to the empty default. A decoding error is not caught and
        // propagates out of this call.
        this.target.element = this.fetcher.json.decodeFromString((KSerializer) UserResponse.Companion.serializer(), stored != null ? stored : "");
        return Unit.INSTANCE;
    }
}
