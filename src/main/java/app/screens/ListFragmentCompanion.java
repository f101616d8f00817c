package app.screens;

// Companion object of ListViewFragment.
public final class ListFragmentCompanion {
}
