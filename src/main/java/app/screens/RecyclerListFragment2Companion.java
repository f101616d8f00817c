package app.screens;

// Companion object of RecyclerListFragment2.
public final class RecyclerListFragment2Companion {
}
