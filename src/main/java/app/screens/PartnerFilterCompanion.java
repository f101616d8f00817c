package app.screens;

// Companion object of PartnerFilter.
public final class PartnerFilterCompanion {
}
