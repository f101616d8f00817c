package app.holder;

import java.util.ArrayList;
import java.util.List;

/** Holds the items DrawTask's submit branch hands on with a request. */
public class CheckedChangeListener {
    public final List<Object> items = new ArrayList<>();

    public List getItems() {
        return items;
    }
}
