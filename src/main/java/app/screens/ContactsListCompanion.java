package app.screens;

// Companion object of ContactsListFragment.
public final class ContactsListCompanion {
}
