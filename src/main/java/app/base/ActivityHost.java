package app.base;

/**
 * An app screen that date and time pickers report back to (every BaseActivity).
 */
public interface ActivityHost {
}
