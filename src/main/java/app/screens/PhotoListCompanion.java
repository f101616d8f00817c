/*
 * Empty class with no fields or methods, so it carries no state.
 */
package app.screens;

public final class PhotoListCompanion {
}
