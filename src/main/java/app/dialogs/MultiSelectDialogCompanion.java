package app.dialogs;

/** Type of MultiSelectDialog.Companion; it holds nothing. */
public final class MultiSelectDialogCompanion {
}
