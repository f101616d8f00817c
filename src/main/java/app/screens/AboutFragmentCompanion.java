package app.screens;

// Companion object of AboutFragment.
public final class AboutFragmentCompanion {
}
