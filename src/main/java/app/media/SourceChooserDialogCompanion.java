package app.media;

/** Type of SourceChooserDialog.Companion; it holds nothing. */
public final class SourceChooserDialogCompanion {
}
