package app.chat;

/**
 * One chat message as WallChatSync.parseChatMessage reads it from the server and the ChatMessage
 * table of the chat database stores it.
 */
public class ChatMessage {
    public int id;
    public String message;
    public String photo;
    public int roomId;
    public int createdBy;
    public int createdAt;
    public String status;
    public String chatRoomTopic;
    public String token;
}
