package app.state;

/** The app-wide state holder; SplashActions touches its companion before going on. */
public final class AppState {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
