/*
 * Parses one chat message from a JSON string and saves it through the fragment's repository as a
 * one-element array. It reports back through shared Ref holders: createdAt receives the message
 * timestamp, and sending is cleared when the message is the user's own or has status "d". p passes
 * the same Ref instances to each new coroutine, so writes made in r reach the code that created
 * it.
 */
package app.screens;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.elnobex.mkonferencja.model.CurrentUser;
import app.sync.WallChatSync;

public final class SendMessageCoroutine extends l9.i_2 implements t9.e_2 {
    public final kotlin.jvm.internal.Ref.LongRef $createdAt;
    public final String $json;
    public final kotlin.jvm.internal.Ref.BooleanRef $sending;
    public final ChatFragment this$0;

    public SendMessageCoroutine(String str, kotlin.jvm.internal.Ref.LongRef longRef, ChatFragment chatFragment, kotlin.jvm.internal.Ref.BooleanRef booleanRef, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$json = str;
        this.$createdAt = longRef;
        this.this$0 = chatFragment;
        this.$sending = booleanRef;
    }

    @Override
    public final Object h(Object coroutineScope, Object continuation) {
        return ((SendMessageCoroutine) p((kotlin.coroutines.Continuation) continuation, coroutineScope)).r(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object obj) {
        return new SendMessageCoroutine(this.$json, this.$createdAt, this.this$0, this.$sending, continuation);
    }

    @Override
    public final Object r(Object obj) {
        try {
            f9.a_2.f(obj);
            JSONArray jSONArray = new JSONArray();
            // Malformed JSON throws JSONException, which rethrow passes on unchanged, and nothing
            // is saved in that case.
            JSONObject jSONObject = new JSONObject(this.$json);
            jSONArray.put(jSONObject);
            // optLong gives 0 when "createdAt_ts" is missing or not a number.
            this.$createdAt.element = jSONObject.optLong("createdAt_ts");
            ChatFragment chatFragment = this.this$0;
            WallChatSync wallChatSync = chatFragment.repository;
            if (wallChatSync != null) {
                wallChatSync.saveChatMessages(jSONArray);
            }
            CurrentUser currentUser = chatFragment.user;
            // optInt gives 0 for a missing createdBy. Example: with user id 5, a message with
            // createdBy 5 or status "d" sets sending to false, while createdBy 7 with status "s"
            // leaves it unchanged.
            if ((currentUser != null && jSONObject.optInt("createdBy") == currentUser.id) || u9.h.a(jSONObject.optString("status"), "d")) {
                this.$sending.element = false;
            }
            return kotlin.Unit.INSTANCE;
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
