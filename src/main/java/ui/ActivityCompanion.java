package ui;

/** Type of LoginActivity.Companion; it holds nothing. */
public final class ActivityCompanion {
}
