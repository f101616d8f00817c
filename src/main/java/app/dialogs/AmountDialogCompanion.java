package app.dialogs;

/** Type of AmountDialog.Companion; it holds nothing. */
public final class AmountDialogCompanion {
}
