package app.ui2;

/**
 * The screen a comment list belongs to, handed to its ListAdapter.
 */
public interface ListSource {
}
