/*
 * Builds a ChatFragment for a room, replacing arguments flagged in n with defaults, and records
 * the room id in a static field shared by every ChatFragment.
 */
package app.screens;

public final class EventFragmentFactory {
    // Bits of n mark the arguments that were left at their defaults.
    public static ChatFragment create(ChatFragment.Companion eventFragmentBuilder, int eventId, int itemsPerPage, boolean isAnnouncement, int n) {
        // Bit 2 forces itemsPerPage to -1 and bit 8 forces isAnnouncement to false; other bits are
        // ignored. Example: n = 10 applies both defaults, and n = 0 keeps the values passed in.
        if ((n & 2) != 0) {
            itemsPerPage = -1;
        }
        if ((n & 8) != 0) {
            isAnnouncement = false;
        }
        eventFragmentBuilder.getClass();
        // Static, so each call overwrites the room id left by the previous one.
        ChatFragment.lastTopicId = eventId;
        ChatFragment chatFragment = new ChatFragment();
        chatFragment.roomId = eventId;
        chatFragment.lastMessageId = itemsPerPage;
        chatFragment.isAnnouncement = isAnnouncement;
        return chatFragment;
    }
}
