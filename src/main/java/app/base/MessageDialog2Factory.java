package app.base;

/** Type of MessageDialog2.Companion; it holds nothing. */
public final class MessageDialog2Factory {
}
