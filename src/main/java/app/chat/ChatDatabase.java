/*
 * Keeps one SQLite file per WallChatSync scope, with a ChatRoom table and a ChatMessage table
 * linked by room_id. The static helpers write single rows with replace, so saving a room or
 * message whose id already exists overwrites that row. Deleting a room removes its messages first.
 * Reading a room can rename it from the participant data held in AgendaDatabase.
 */
package app.chat;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.model.Venue;
import app.sync.AgendaDatabase;
import app.sync.WallChatSync;
import pl.elnobex.mkonferencja.model.CurrentUser;

/**
 * The chat store of one event ("chat_<slug>"): the rooms the user sees (ChatRoom) and their
 * messages (ChatMessage).
 */
public final class ChatDatabase extends SQLiteOpenHelper {
    /**
     * onUpgrade runs when this exceeds the version stored in the file. Its body is empty, so
     * raising this number alone leaves both tables as they are.
     */
    public static final int VERSION = 1;

    public final Context context;

    public ChatDatabase(Context context, WallChatSync sync) {
        // Two WallChatSync objects with the same scope open the same database file.
        super(context, "chat_" + sync.scope, null, VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column names match the keys used in saveRoom and readChatRoom. id is the primary key,
        // which is what lets replace overwrite an existing row.
        db.execSQL("CREATE TABLE ChatRoom (id INTEGER PRIMARY KEY, name TEXT, type INTEGER, position INTEGER, messageCount INTEGER, createdBy INTEGER, interlocutor INTEGER, timestamp INTEGER, status TEXT, chatRoomTopic TEXT, token TEXT)");
        db.execSQL("CREATE TABLE ChatMessage (id INTEGER PRIMARY KEY, room_id INTEGER, message TEXT, photo TEXT, createdBy INTEGER, timestamp INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Reads a ChatRoom row (SELECT *). A private room between two people is shown under the other
     * person's name and photo, as stored among the event's participants.
     */
    public ChatRoom readChatRoom(Cursor c, CurrentUser user) {
        ChatRoom room = new ChatRoom();
        room.id = c.getInt(c.getColumnIndexOrThrow("id"));
        room.name = c.getString(c.getColumnIndexOrThrow("name"));
        room.type = c.getInt(c.getColumnIndexOrThrow("type"));
        room.position = c.getInt(c.getColumnIndexOrThrow("position"));
        room.messageCount = c.getInt(c.getColumnIndexOrThrow("messageCount"));
        room.createdBy = c.getInt(c.getColumnIndexOrThrow("createdBy"));
        room.interlocutor = c.getInt(c.getColumnIndexOrThrow("interlocutor"));
        // The timestamp column maps to lastMessageDate, both here and in saveRoom.
        room.lastMessageDate = c.getInt(c.getColumnIndexOrThrow("timestamp"));
        room.status = c.getString(c.getColumnIndexOrThrow("status"));
        room.chatRoomTopic = c.getString(c.getColumnIndexOrThrow("chatRoomTopic"));
        room.token = c.getString(c.getColumnIndexOrThrow("token"));
        // interlocutor 0 marks a room with no second person, and a null user skips renaming. The
        // other person is whichever of createdBy and interlocutor is not the user. With user 5,
        // createdBy 5 and interlocutor 9, it is 9; with createdBy 9 and interlocutor 5, it is also
        // 9.
        if (room.interlocutor != 0 && user != null) {
            int other = room.createdBy == user.id ? room.interlocutor : room.createdBy;
            Venue person = AgendaDatabase.findVenue(context, other);
            // If the person is not in the participant data, the stored name is kept and thumb and
            // avatarUrl stay null.
            if (person != null) {
                room.name = AgendaDatabase.getUserName(context, other);
                room.thumb = person.photo;
                room.avatarUrl = person.photo;
            }
        }
        return room;
    }

    public static void saveRoom(ChatDatabase db, ChatRoom room) {
        ContentValues v = new ContentValues();
        v.put("id", room.id);
        v.put("name", room.name);
        v.put("type", room.type);
        v.put("position", room.position);
        v.put("messageCount", room.messageCount);
        v.put("createdBy", room.createdBy);
        v.put("interlocutor", room.interlocutor);
        v.put("timestamp", room.lastMessageDate);
        v.put("status", room.status);
        v.put("chatRoomTopic", room.chatRoomTopic);
        v.put("token", room.token);
        // thumb, avatarUrl and timeHidden have no column and are not saved.
        db.getWritableDatabase().replace("ChatRoom", null, v);
    }

    public static void deleteRoom(ChatDatabase db, ChatRoom room) {
        String[] args = {String.valueOf(room.id)};
        // Messages are deleted first, then the room row; both deletes use the same id argument.
        db.getWritableDatabase().delete("ChatMessage", "room_id = ?", args);
        db.getWritableDatabase().delete("ChatRoom", "id = ?", args);
    }

    public static void saveMessage(ChatDatabase db, ChatMessage message) {
        ContentValues v = new ContentValues();
        v.put("id", message.id);
        v.put("room_id", message.roomId);
        v.put("message", message.message);
        v.put("photo", message.photo);
        v.put("createdBy", message.createdBy);
        v.put("timestamp", message.createdAt);
        // The message's status, chatRoomTopic and token have no column and are not saved.
        db.getWritableDatabase().replace("ChatMessage", null, v);
    }

    public static void deleteMessage(ChatDatabase db, ChatMessage message) {
        db.getWritableDatabase().delete("ChatMessage", "id = ?", new String[]{String.valueOf(message.id)});
    }
}
