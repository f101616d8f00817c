package app.screens;

// Companion object of RecyclerListFragment.
public final class RecyclerListCompanion {
}
