/*
 * Empty interface used as the type of RegisterFragment's listener, which RegisterRetry casts to
 * RegisterActivity.
 */
package app.screens;

public interface RegisterView {
}
