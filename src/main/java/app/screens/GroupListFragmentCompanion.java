package app.screens;

// Companion object of GroupListFragment.
public final class GroupListFragmentCompanion {
}
