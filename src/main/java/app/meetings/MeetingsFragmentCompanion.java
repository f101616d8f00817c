package app.meetings;

/** Type of MeetingsFragment.Companion; it holds nothing. */
public final class MeetingsFragmentCompanion {
}
