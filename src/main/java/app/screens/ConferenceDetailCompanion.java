package app.screens;

// Companion object of ConferenceDetailFragment.
public final class ConferenceDetailCompanion {
}
