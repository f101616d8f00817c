package app.dialogs;

/** Type of ColoredButtonFragment.Companion; it holds nothing. */
public final class AgendaFragment {
}
