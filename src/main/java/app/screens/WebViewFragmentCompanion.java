package app.screens;

// Companion object of WebViewFragment.
public final class WebViewFragmentCompanion {
}
