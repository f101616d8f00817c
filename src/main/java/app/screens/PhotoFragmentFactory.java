package app.screens;

// Companion object of PhotoFragment.
public final class PhotoFragmentFactory {
}
