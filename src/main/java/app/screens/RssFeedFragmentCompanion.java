package app.screens;

// Companion object of RssFeedFragment.
public final class RssFeedFragmentCompanion {
}
