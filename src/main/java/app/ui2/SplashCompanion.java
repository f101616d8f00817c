package app.ui2;

/** Type of SplashActivity.Companion; it holds nothing. */
public final class SplashCompanion {
}
