package app.screens;

// Companion object of EventFragment.
public final class EventFragmentCompanion {
}
