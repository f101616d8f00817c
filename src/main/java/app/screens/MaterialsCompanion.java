package app.screens;

// Companion object of MaterialsFragment.
public final class MaterialsCompanion {
}
