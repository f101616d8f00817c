package app.ui2;

/** Type the Java callers give MainActivity.Companion (the Kotlin companion object implements it). */
public interface MainCompanion {
}
