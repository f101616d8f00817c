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
}
