package app.screens;

// Companion object of ChatRoomsFragment.
public final class ChatRoomsFragmentCompanion {
}
