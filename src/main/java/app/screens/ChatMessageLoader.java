/*
 * Loads the stored chat messages of the owning fragment's room from the local SQLite database
 * inside a coroutine body and passes the list back through a shared ObjectRef. invoke builds a
 * fresh loader with create and runs invokeSuspend at once, and that never suspends. Afterwards the
 * caller reads result.element: the room's messages in ascending id order, or an empty list when
 * the fragment has no repository.
 */
package app.screens;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlinx.coroutines.CoroutineScope;

import app.chat.ChatDatabase;
import app.chat.ChatMessage;
import app.sync.WallChatSync;
import app.text.StringUtils;

public final class ChatMessageLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatFragment owner;
    public final ObjectRef result;

    public ChatMessageLoader(ObjectRef objectRef, ChatFragment chatFragment, Continuation continuation) {
        super(2, continuation);
        this.result = objectRef;
        this.owner = chatFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ChatMessageLoader loader = (ChatMessageLoader) create((CoroutineScope) obj, (Continuation) obj2);
        loader.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The same result slot and owner are handed on, so the instance that invoke actually runs
        // writes into the caller's ObjectRef.
        return new ChatMessageLoader(this.result, this.owner, completion);
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        ResultKt.throwOnFailure(suspendResult);
        WallChatSync wallChatSync = this.owner.repository;
        ArrayList arrayList = null;
        if (wallChatSync != null) {
            int i = this.owner.roomId;
            ChatDatabase chatDatabase = (ChatDatabase) wallChatSync.database;
            // reads the helper's static value before the database is opened
            int version = ChatDatabase.VERSION;
            SQLiteDatabase readableDatabase = chatDatabase.getReadableDatabase();
            // The room id is bound as a query argument rather than built into the SQL text.
            Cursor cursorRawQuery = readableDatabase.rawQuery("SELECT message, createdBy, timestamp, photo, id FROM ChatMessage WHERE room_id = ? ORDER BY id", new String[]{String.valueOf(i)});
            Intrinsics.checkNotNullExpressionValue(cursorRawQuery, "rawQuery(...)");
            // The loop below reads the current row before it calls moveToNext. So when prepareList
            // returns, the cursor must already be on its first row, or past the end for an empty
            // result.
            ArrayList messages = StringUtils.prepareList(cursorRawQuery);
            while (!cursorRawQuery.isAfterLast()) {
                ChatMessage chatMessage = new ChatMessage();
                // Column indexes 0 to 4 follow the SELECT order: message, createdBy, timestamp,
                // photo, id. The timestamp is read with getInt.
                chatMessage.message = cursorRawQuery.getString(0);
                chatMessage.createdBy = cursorRawQuery.getInt(1);
                chatMessage.createdAt = cursorRawQuery.getInt(2);
                chatMessage.photo = cursorRawQuery.getString(3);
                chatMessage.id = cursorRawQuery.getInt(4);
                messages.add(chatMessage);
                cursorRawQuery.moveToNext();
            }
            cursorRawQuery.close();
            arrayList = messages;
        }
        // Reached when there is no repository, so the caller gets an empty list instead of null.
        if (arrayList == null) {
            arrayList = new ArrayList();
        }
        this.result.element = arrayList;
        return Unit.INSTANCE;
    }
}
