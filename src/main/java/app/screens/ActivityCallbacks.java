package app.screens;

/**
 * Marks the activity that hosts the navigation drawer; the drawer hands it the menu entry the
 * user picked.
 */
public interface ActivityCallbacks {
}
