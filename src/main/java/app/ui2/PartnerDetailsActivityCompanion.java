package app.ui2;

/**
 * Companion of PartnerDetailsActivity; it holds nothing.
 */
public final class PartnerDetailsActivityCompanion {
}
