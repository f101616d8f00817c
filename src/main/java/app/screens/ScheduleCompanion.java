package app.screens;

// Companion object of ScheduleFragment.
public final class ScheduleCompanion {
}
