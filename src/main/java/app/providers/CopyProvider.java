package app.providers;

/** Gives a copy of what it holds (CheckedChangeListener implements it). */
public interface CopyProvider {
    Object copy2();
}
