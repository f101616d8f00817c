/*
 * Declares a final class that has neither fields nor methods.
 */
package app.screens;

public final class SessionStore {
}
