/*
 * Looks up a conference by slug inside a coroutine body and hands the entry back through a shared
 * Kotlin ObjectRef. h casts its arguments, gets a fresh instance for the continuation from p and
 * runs its body r with Unit. r calls f9.a_2.f on its argument, then queries the group repository
 * with the key.
 */
package app.sync;

import pl.elnobex.mkonferencja.model.ChatMessageInfo;

import pl.elnobex.mkonferencja.MKApp;

public final class LoadCoroutine extends l9.i_2 implements t9.e_2 {
    public final kotlin.jvm.internal.Ref.ObjectRef result;
    public final String key;

    public LoadCoroutine(kotlin.jvm.internal.Ref.ObjectRef objectRef, String string2, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.result = objectRef;
        this.key = string2;
    }

    @Override
    public final Object h(Object scopeObject, Object continuationObject) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) scopeObject;
        LoadCoroutine loadCoroutine = (LoadCoroutine) p((kotlin.coroutines.Continuation) continuationObject, scope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        loadCoroutine.r(unit);
        return unit;
    }

    @Override
    public final Object r(Object outcome) {
        f9.a_2.f(outcome);
        MKApp mKApp = MKApp.di;
        ChatMessageInfo entry = mKApp.getGroupRepository().findConferenceBySlug(this.key);
        // The ObjectRef is shared with whoever created this object, so the lookup result reaches
        // that caller only through this assignment.
        this.result.element = entry;
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object object) {
        // Each continuation gets its own instance carrying the same ObjectRef and key, so every
        // run writes into the same holder.
        return new LoadCoroutine(this.result, this.key, continuation);
    }
}
