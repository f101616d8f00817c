package app.screens;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import app.chat.ChatDatabase;
import app.chat.ChatRoom;
import app.core.UserApi;
import pl.elnobex.mkonferencja.model.CurrentUser;
import app.sync.WallChatSync;
import pl.elnobex.mkonferencja.MKApp;

/**
 * Coroutine body that loads the chat room for ChatFragment into pageState. p builds a fresh
 * instance for each run.
 */
public final class ChatRoomLoader extends l9.i_2 implements t9.e_2 {
    public final ChatFragment this$0;

    public ChatRoomLoader(ChatFragment chatFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = chatFragment;
    }

    @Override
    public final Object h(Object coroutineScope, Object continuation) {
        return ((ChatRoomLoader) p((kotlin.coroutines.Continuation) continuation, coroutineScope)).r(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object obj) {
        return new ChatRoomLoader(this.this$0, continuation);
    }

    @Override
    public final Object r(Object obj) {
        ChatRoom chatRoom = null;
        f9.a_2.f(obj);
        ChatFragment chatFragment = this.this$0;
        int roomId = chatFragment.roomId;
        // A roomId of -1 (a conversation opened from a profile) means the room is looked up by the
        // other person (lastMessageId) with a raw query. Any other value goes through
        // repository.getChatRoom. With a null repository, pageState is set to null.
        if (roomId == -1) {
            WallChatSync wallChatSync = chatFragment.repository;
            if (wallChatSync != null) {
                CurrentUser currentUser = chatFragment.user;
                // With no user the query uses id 0.
                int userId = currentUser != null ? currentUser.id : 0;
                String[] args = new String[4];
                int otherId = chatFragment.lastMessageId;
                ChatDatabase chatDatabase = (ChatDatabase) wallChatSync.database;
                Context context = chatDatabase.context;
                new Handler(Looper.getMainLooper());
                context.getApplicationContext();
                MKApp.Companion.getClass();
                u9.h.b(MKApp.instance);
                CurrentUser loggedInUser = UserApi.getProfile();
                SQLiteDatabase readableDatabase = chatDatabase.getReadableDatabase();
                // The arguments pair userId with otherId in both orders to fill the two OR branches
                // of the query.
                args[0] = String.valueOf(userId);
                args[1] = String.valueOf(otherId);
                args[2] = String.valueOf(otherId);
                args[3] = String.valueOf(userId);
                // Matches the room between both users, whichever of them created it
                Cursor cursor = readableDatabase.rawQuery("SELECT * FROM ChatRoom WHERE (createdBy = ? AND interlocutor = ?) OR (createdBy = ? AND interlocutor = ?)",
                        args);
                cursor.moveToFirst();
                // When several rows match, the last one wins. No match leaves chatRoom null.
                while (!cursor.isAfterLast()) {
                    chatRoom = chatDatabase.readChatRoom(cursor, loggedInUser);
                    cursor.moveToNext();
                }
                cursor.close();
            }
        } else {
            WallChatSync wallChatSync2 = chatFragment.repository;
            if (wallChatSync2 != null) {
                chatRoom = wallChatSync2.getChatRoom(roomId);
            }
        }
        chatFragment.pageState = chatRoom;
        return kotlin.Unit.INSTANCE;
    }
}
