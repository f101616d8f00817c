package app.diff;

import java.util.List;
import java.util.Objects;

/**
 * Compares the old and the new rows of a list (the materials list's sections) so that only the
 * rows that changed are redrawn; rows are the same when they are equal.
 */
public final class ItemDiffCallback extends C2.u_2 {
    public final List oldItems;
    public final List newItems;

    public ItemDiffCallback(List oldItems, List newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public final boolean a(int oldPosition, int newPosition) {
        return Objects.equals(oldItems.get(oldPosition), newItems.get(newPosition));
    }

    @Override
    public final boolean b(int oldPosition, int newPosition) {
        return Objects.equals(oldItems.get(oldPosition), newItems.get(newPosition));
    }

    @Override
    public final int h() {
        return newItems.size();
    }

    @Override
    public final int i() {
        return oldItems.size();
    }
}
