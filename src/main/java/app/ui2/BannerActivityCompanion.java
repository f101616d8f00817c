package app.ui2;

/** Type of BannerActivity.Companion; it holds nothing. */
public final class BannerActivityCompanion {
}
