/*
 * Coroutine body that fills two Ref boxes shared with the code that launched it. One holds the
 * group repository's cached active conference, and the other records whether the session slug is
 * non-empty. The body returns Unit, so its results come back only through these boxes.
 */
package app.ui2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import application.MKAppCompanion;
import app.util.AppHelpers;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import pl.elnobex.mkonferencja.MKApp;

public final class SettingsLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Ref.ObjectRef chatInfoRef;
    public final Ref.BooleanRef hasSessionRef;

    public SettingsLoadJob(Ref.ObjectRef objectRef, Ref.BooleanRef booleanRef, Continuation continuation) {
        super(2, continuation);
        this.chatInfoRef = objectRef;
        this.hasSessionRef = booleanRef;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope p0 = (CoroutineScope) obj;
        return ((SettingsLoadJob) create(p0, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy holds the same Ref objects, so writes made by the new instance reach whoever
        // holds the boxes.
        return new SettingsLoadJob(chatInfoRef, hasSessionRef, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure passed in before touching either box.
        ResultKt.throwOnFailure(obj);
        MKAppCompanion mKAppCompanion = MKApp.Companion;
        mKAppCompanion.getClass();
        MKApp mKApp = MKApp.instance;
        // Throws if the application instance is not set yet.
        Intrinsics.checkNotNull(mKApp);
        this.chatInfoRef.element = mKApp.getGroupRepository().getActiveConferenceCached();
        mKAppCompanion.getClass();
        MKApp mKApp2 = MKApp.instance;
        Intrinsics.checkNotNull(mKApp2);
        // The slug is cast to String and tested with AppHelpers.isNotEmpty, and the cast throws if
        // slug holds another type.
        this.hasSessionRef.element = AppHelpers.isNotEmpty((String) mKApp2.getSession().slug);
        return Unit.INSTANCE;
    }
}
