/*
 * Merges a ranking JSON array into the locally stored participants and hands the result to
 * RankingListFragment's adapter. p builds a fresh instance with the same fragment and items, h
 * creates one and runs r with Unit, and r does all its work in one step without suspending.
 */
package app.screens;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import app.adapters.RankingAdapter;
import app.model.Venue;
import pl.elnobex.mkonferencja.MKApp;

/**
 * Reloads the participants, sets each one's gamificationPoints from the ranking items (by id;
 * 0 without an entry) and puts them in the fragment's adapter, which ranks them.
 */
public final class RankingListCoroutine extends l9.i_2 implements t9.e_2 {
    public final RankingListFragment owner;
    public final JSONArray items;

    public RankingListCoroutine(RankingListFragment rankingListFragment, JSONArray jSONArray, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = rankingListFragment;
        this.items = jSONArray;
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object obj) {
        return new RankingListCoroutine(this.owner, this.items, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((RankingListCoroutine) p((kotlin.coroutines.Continuation) obj2, obj)).r(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object r(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        MKApp application = MKApp.instance;
        ArrayList participants = application.getDatabase().queryParticipants(1, "");
        Iterator it = participants.iterator();
        while (it.hasNext()) {
            Venue venue = (Venue) it.next();
            // Reset first, so a participant without an entry shows 0 instead of an old value. For
            // items [{id:5, gamificationPointsSum:40}], the venue with recordId 5 gets 40 and
            // every other venue gets 0.
            venue.gamificationPoints = 0;
            for (int i = 0; i < this.items.length(); i++) {
                JSONObject entry = this.items.optJSONObject(i);
                // optInt returns 0 for a missing key, so an entry without id matches a venue whose
                // recordId is 0; with duplicate ids the first entry wins because of the break.
                if (entry != null && entry.optInt("id") == venue.recordId) {
                    venue.gamificationPoints = entry.optInt("gamificationPointsSum");
                    break;
                }
            }
        }
        RankingAdapter adapter = this.owner.adapter;
        // adapter is null until onViewCreated has run; in that case the computed list is dropped.
        if (adapter != null) {
            adapter.setItems(participants, true);
        }
        return kotlin.Unit.INSTANCE;
    }
}
