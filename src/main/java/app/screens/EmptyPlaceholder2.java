/*
 * Declares an empty final class that holds no state or behaviour.
 */
package app.screens;

public final class EmptyPlaceholder2 {}
