package app.screens;

// Companion object of NotificationsFragment.
public final class NotificationsFragmentCompanion {
}
