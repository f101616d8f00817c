/*
 * Loads the chat rooms of the signed-in user from the local chat database and passes them back
 * through a shared reference holder instead of a return value. invoke builds a fresh copy bound to
 * the given continuation through create and runs invokeSuspend at once. The caller reads
 * result.element after the body finishes. The element is null when there is no profile or the
 * fragment has no repository, and it is an empty list when the ChatRoom table has no rows.
 */
package app.screens;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;
import app.sync.WallChatSync;
import kotlin.coroutines.Continuation;
import pl.elnobex.mkonferencja.model.CurrentUser;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.ResultKt;
import kotlin.Unit;
import l9.i_2;
import app.core.UserApi;
import app.chat.ChatDatabase;

import pl.elnobex.mkonferencja.MKApp;

public final class ChatRoomsLoader extends i_2 implements Function2<Object, Object, Object> {

    public final MaterialsFragment owner;
    /**
     * Holder shared with the caller; invokeSuspend overwrites its element with the loaded list or
     * with null.
     */
    public final ObjectRef result;

    public ChatRoomsLoader(MaterialsFragment materialsfragment, ObjectRef objectref, Continuation continuation) {
        super(2, continuation);
        owner = materialsfragment;
        result = objectref;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((ChatRoomsLoader)create((Continuation)obj1, (CoroutineScope)obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new ChatRoomsLoader(owner, result, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MaterialsFragment fragment = owner;
        Context context = fragment.getContext();
        new Handler(Looper.getMainLooper());
        context.getApplicationContext();
        Intrinsics.checkNotNull(MKApp.instance);

        CurrentUser profile = UserApi.getProfile();
        // Stays null unless both the profile and the repository exist, so a reader can tell "could
        // not load" apart from "no rooms".
        ArrayList rooms = null;
        if (profile != null)
        {
            WallChatSync repository = fragment.repository;
            if (repository != null)
            {
                ChatDatabase database = (ChatDatabase)repository.database;
                Context context1 = database.context;
                new Handler(Looper.getMainLooper());
                context1.getApplicationContext();
                Intrinsics.checkNotNull(MKApp.instance);
                CurrentUser profile1 = UserApi.getProfile();
                // Rows are grouped by type in descending order, then by position ascending, with
                // newer timestamps first among equal positions. Each row becomes a room through
                // readChatRoom, together with the profile fetched just above.
                Cursor cursor = database.getReadableDatabase().rawQuery("SELECT * FROM ChatRoom ORDER BY type DESC, position ASC, timestamp DESC", null);
                cursor.moveToFirst();
                rooms = new ArrayList<>();

                while (!cursor.isAfterLast()) {
                    rooms.add(database.readChatRoom(cursor, profile1));
                    cursor.moveToNext();
                }
                cursor.close();
            }
        }

        result.element = rooms;
        return Unit.INSTANCE;
    }
}
