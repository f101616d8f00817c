package app.screens;

// Companion object of WallFragment.
public final class WallFragmentCompanion {
}
