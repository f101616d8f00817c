package app.ui2;

/** Type the Java callers give SpeakerActivity.Companion (the Kotlin companion object implements it). */
public interface SpeakerActivityCompanion {
}
