package app.screens;

/** Type the Java callers give ZoomImageFragment.Companion (the Kotlin companion object implements it). */
public interface ZoomImageCompanion {
}
