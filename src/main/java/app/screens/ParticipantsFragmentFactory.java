package app.screens;

// Companion object of ParticipantsFragment.
public final class ParticipantsFragmentFactory {
}
