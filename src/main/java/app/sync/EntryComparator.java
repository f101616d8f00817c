/*
 * Orders MenuItem2 entries by their position strings, passing both values to StringUtils.compare
 * and returning its result unchanged.
 */
package app.sync;

import java.util.Comparator;

import pl.elnobex.mkonferencja.model.MenuItem2;
import app.text.StringUtils;

public final class EntryComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return StringUtils.compare(((MenuItem2) o1).position, ((MenuItem2) o2).position);
    }
}
