package app.screens;

/** Type of MaterialListFragment.Companion; it holds nothing. */
public final class MaterialListCompanion {
}
