/*
 * Coroutine body that stamps a wall message with a status and writes it to the local wall database
 * through the activity's wall repository. create copies the status, activity and message, so every
 * run stamps the same FileInfo object.
 */
package app.ui2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import pl.elnobex.mkonferencja.model.FileInfo;
import app.sync.WallChatSync;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import pl.elnobex.mkonferencja.activities.WallMessageActivity;
import pl.elnobex.mkonferencja.manager.wall.WallDatabase;

public final class WallMessageSaveJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileInfo message;
    public final int status;
    public final WallMessageActivity activity;

    /**
     * Parameters come as status, continuation, activity and message, which is not the order of the
     * fields.
     */
    public WallMessageSaveJob(int i, Continuation continuation, WallMessageActivity wallMessageActivity, FileInfo fileInfo) {
        super(2, continuation);
        this.message = fileInfo;
        this.status = i;
        this.activity = wallMessageActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope p0 = (CoroutineScope) obj;
        return ((WallMessageSaveJob) create(p0, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WallMessageSaveJob(this.status, continuation, this.activity, this.message);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        WallDatabase database;
        // Rethrows a failure passed in before the message is changed.
        ResultKt.throwOnFailure(obj);
        int i = this.status;
        FileInfo entity = this.message;
        // The status is written onto the shared message before the repository check, so the
        // message changes even when nothing is saved.
        entity.entryStatus = i;
        WallChatSync wallRepository2 = this.activity.wallRepository;
        if (wallRepository2 != null) {
            database = (WallDatabase) wallRepository2.database;
            // insert receives a one-element array holding the stamped message.
            database.wallMessageDao().insert(new FileInfo[]{entity});
            return Unit.INSTANCE;
        }
        // Returns null instead of Unit when the activity has no wall repository.
        return null;
    }
}
