package comparators;

import java.util.Comparator;

import app.model.SpeakerCategory;

/** Orders speaker categories by their position, as the server sorts them. */
public final class SpeakerSortComparator implements Comparator<Object> {
    public final int kind;

    public SpeakerSortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Integer.compare(((SpeakerCategory) first).position, ((SpeakerCategory) second).position);
    }
}
