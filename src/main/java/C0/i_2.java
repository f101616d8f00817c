package C0;

import java.util.Comparator;

import app.model.Venue;
import kotlin.comparisons.ComparisonsKt;
import pl.elnobex.mkonferencja.model.AgendaItemSpeaker;

/**
 * The project's list orders, by kind: 13 an agenda item's speakers by position, 15 the ranking's
 * participants by gamification points, most first.
 */
public final class i_2 implements Comparator<Object> {
    public final int kind;

    public i_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        if (this.kind == 13) {
            return ComparisonsKt.compareValues(((AgendaItemSpeaker) first).position, ((AgendaItemSpeaker) second).position);
        }
        return Integer.compare(((Venue) second).gamificationPoints, ((Venue) first).gamificationPoints);
    }
}
