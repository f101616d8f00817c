package app.screens;

/** Type of EventDetailFragment.Companion; it holds nothing. */
public final class EventDetailCompanion {
}
