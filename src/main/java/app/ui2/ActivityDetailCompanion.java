package app.ui2;

/** Type the Java callers give ActivityDetailActivity.Companion (the Kotlin companion object implements it). */
public interface ActivityDetailCompanion {
}
