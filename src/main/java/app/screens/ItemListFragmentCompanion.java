package app.screens;

// Companion object of ItemListFragment.
public final class ItemListFragmentCompanion {
}
