package app.dialogs;

/** Type of TwoFieldInputDialog.Companion; it holds nothing. */
public final class TwoFieldInputDialogCompanion {
}
