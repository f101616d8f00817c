package app.ui2;

/** Type the Java callers give AgendaDetailActivity.Companion (the Kotlin companion object implements it). */
public interface MutableFlag {
}
