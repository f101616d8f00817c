/*
 * Coroutine block whose r does all its work in one pass with no suspension; p and h rebuild it
 * with a new continuation and run it for the same fragment and points array. The points array may
 * be null, in which case every participant ends with zero points.
 */
package app.screens;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import app.model.Venue;
import pl.elnobex.mkonferencja.MKApp;

/**
 * Reloads participants into the owner's tagItems, sets each one's gamificationPoints from
 * pointsArray, then sorts the list and shows it in the owner's adapter.
 */
public final class PointsUpdater extends l9.i_2 implements t9.e_2 {
    public final RankingFragment owner;
    public final JSONArray pointsArray;

    public PointsUpdater(RankingFragment rankingFragment, JSONArray jSONArray, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = rankingFragment;
        this.pointsArray = jSONArray;
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object obj) {
        return new PointsUpdater(this.owner, this.pointsArray, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((PointsUpdater) p((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj)).r(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object r(Object obj) {
        f9.a_2.f(obj);
        RankingFragment rankingFragment = this.owner;
        MKApp application = MKApp.instance;
        u9.h.b(application);
        // The list is reloaded from the database with order type 1 and an empty search, replacing
        // any list the fragment already held.
        rankingFragment.tagItems = application.getDatabase().queryParticipants(1, "");
        JSONArray jSONArray = this.pointsArray;
        int length = jSONArray != null ? jSONArray.length() : 0;
        ArrayList arrayList = this.owner.tagItems;
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Venue venue = (Venue) it.next();
                // Points are reset to zero first, so a participant with no matching entry shows 0.
                venue.gamificationPoints = 0;
                if (length >= 0) {
                    int i = 0;
                    // The scan runs i from 0 to length inclusive; optJSONObject returns null past
                    // the end, and the i == length check ends the loop. With entries for ids 5 and
                    // 8 and recordId 9, i = 0 and 1 miss, i = 2 gives null and breaks, leaving 0
                    // points.
                    while (true) {
                        JSONObject pointsEntry = jSONArray != null ? jSONArray.optJSONObject(i) : null;
                        if (pointsEntry == null || pointsEntry.optInt("id") != venue.recordId) {
                            if (i == length) {
                                break;
                            }
                            i++;
                        } else {
                            venue.gamificationPoints = pointsEntry.optInt("gamificationPointsSum");
                            break;
                        }
                    }
                }
            }
        }
        ArrayList arrayList2 = this.owner.tagItems;
        if (arrayList2 == null) {
            // A null list returns null instead of Unit and the adapter is left unchanged.
            return null;
        }
        if (arrayList2.size() > 1) {
            g9.q_2.Q(arrayList2, new C0.i_2(15));
        }
        // The ranked list is shown.
        if (this.owner.adapter != null) {
            this.owner.adapter.setItems(arrayList2, true);
        }
        return kotlin.Unit.INSTANCE;
    }
}
