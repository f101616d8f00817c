/*
 * Marks one conference as active in the app's group repository, using the group guid and slug
 * taken from a ChatMessageInfo. p binds the same item to a new continuation and h runs r once. r
 * requires MKApp.instance to be set and returns Unit, handing no value back to the caller.
 */
package app.ui2;

import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.model.ChatMessageInfo;

public final class SaveSettingsCoroutine extends l9.i_2 implements t9.e_2 {
    public final ChatMessageInfo item;

    public SaveSettingsCoroutine(ChatMessageInfo chatMessageInfo, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.item = chatMessageInfo;
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object obj) {
        return new SaveSettingsCoroutine(this.item, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        SaveSettingsCoroutine saveSettingsCoroutine = (SaveSettingsCoroutine) p((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        saveSettingsCoroutine.r(unit);
        return unit;
    }

    @Override
    public final Object r(Object obj) {
        f9.a_2.f(obj);
        MKApp.Companion.getClass();
        MKApp mKApp = MKApp.instance;
        u9.h.b(mKApp);
        ChatMessageInfo chatMessageInfo = this.item;
        // The guid and slug both come from the same item, so the group and conference passed here
        // always belong to one message.
        mKApp.getGroupRepository().setActiveConference(chatMessageInfo.groupGuid, chatMessageInfo.slug);
        return kotlin.Unit.INSTANCE;
    }
}
