package app.screens;

// Companion object of SearchFragment.
public final class SearchCompanion {
}
