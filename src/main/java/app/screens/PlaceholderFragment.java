/*
 * Declares an empty final class with no fields and no methods.
 */
package app.screens;

public final class PlaceholderFragment {
}
