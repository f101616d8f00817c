package app.sync;

import java.util.Comparator;

import app.model.MenuItem2;
import app.util.StringUtils;

public final class EntryComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        return StringUtils.compare(((MenuItem2) o1).name, ((MenuItem2) o2).name);
    }
}
