package app.ui2;

/** Type of EventSwitcherActivity.Companion; it holds nothing. */
public final class WallMessageComment {
}
