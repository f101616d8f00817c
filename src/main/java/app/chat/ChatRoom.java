package app.chat;

import java.io.Serializable;

/**
 * One chat room as WallChatSync.parseChatRoom reads it from the server and the ChatRoom table of
 * the chat database stores it.
 */
public class ChatRoom implements Serializable {
    public int id;
    public String name;
    public int type;
    public int position;
    public int messageCount;
    public int createdBy;
    public int interlocutor;
    public int lastMessageDate;
    public String status;
    public String chatRoomTopic;
    public String token;
    public String thumb;
    public String avatarUrl;
    public boolean timeHidden;

    /** The chat list's row kind: 0 for the section headers the list inserts (negative ids), 1 for a room. */
    public int getViewType() {
        return id < 0 ? 0 : 1;
    }
}
