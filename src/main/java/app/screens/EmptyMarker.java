/*
 * Final class with no members; it carries no state or behavior.
 */
package app.screens;

public final class EmptyMarker {
}
