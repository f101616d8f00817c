package app.screens;

// Companion object of GroupsFragment.
public final class GroupsFragmentCompanion {
}
