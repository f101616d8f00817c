package handlers;

import app.ui3.Labeled;

/** Receives the item picked in a list (ListAdapter's image mode; null when there is none). */
public interface SelectionHandler {
    void select(Labeled item);
}
