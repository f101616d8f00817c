/*
 * Coroutine body that encodes a UserResponse with the default Json. It stores the result in
 * encrypted preferences under userConfData, in a store named after the active configuration's
 * slug. LoadUserResponse reads the same key back, so both must build the configuration name the
 * same way.
 */
package app.sync;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.serialization.KSerializer;
import l9.i_2;
import kotlin.jvm.functions.Function2;
import app.text.StringUtils;

import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.model.UserResponse;

public final class SaveUserResponse extends i_2 implements Function2<Object, Object, Object> {

    public final UserResponse response;

    public SaveUserResponse(UserResponse response, Continuation continuation) {
        super(2, continuation);
        this.response = response;
    }

    @Override
    public final Continuation p(Continuation continuation, Object value) {
        // Copy bound to the new continuation, keeping the response to save.
        return new SaveUserResponse(this.response, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SaveUserResponse) p((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MKApp di = MKApp.di;
        String configName = StringUtils.concat("config_", (String) di.getActiveConfig().slug);
        EncryptedPrefs preferences = new EncryptedPrefs(configName, false);
        Json json = Json.Default;
        preferences.putString("userConfData", json.encodeToString((KSerializer) UserResponse.Companion.serializer(), this.response));
        // Returns the preferences object, rather than Unit, as the coroutine result.
        return preferences;
    }
}
