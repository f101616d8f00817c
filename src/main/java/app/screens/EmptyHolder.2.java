package app.screens;

/**
 * No fields or methods, so instances carry no state.
 */
public final class EmptyHolder {
}
