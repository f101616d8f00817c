/*
 * Declares an empty final class that holds no fields and no methods.
 */
package app.screens;

public final class EmptyStateHolder {
}
