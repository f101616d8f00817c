package app.copying;

/** What CheckedChangeListener.copy2 hands on to: an object that gives a copy of itself. */
public interface Copyable {
    Object copy();
}
