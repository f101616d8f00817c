package app.dialogs;

/** Type of AdjustPanelFragment.Companion; it holds nothing. */
public final class AdjustPanelCompanion {
}
