/*
 * Coroutine block that parses a JSON array into items through AgendaDatabase.parseItems and stores
 * the list in a shared Ref. It then may add the partner's Venue to a results list. p builds a
 * fresh copy bound to a new continuation, and h runs that copy at once by calling r with Unit.
 * Only a partner with a positive user field triggers the venue lookup.
 */
package app.screens;

import java.util.ArrayList;

import org.json.JSONArray;

import app.model.EventData;
import app.model.Venue;
import app.sync.AgendaDatabase;

public final class ItemLoader extends l9.i_2 implements t9.e_2 {
    /**
     * Out-parameter: r writes the parsed list into its element.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef listRef;
    public final JSONArray jsonArray;
    public final AgendaDatabase database;
    public final EventData partner;
    public final EventDetailFragment owner;
    /**
     * List owned by the caller. r may append one Venue to it and never clears it first.
     */
    public final ArrayList results;

    public ItemLoader(kotlin.jvm.internal.Ref.ObjectRef objectRef, JSONArray jSONArray, AgendaDatabase agendaDatabase, EventData eventData, EventDetailFragment eventDetailFragment, ArrayList arrayList, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.listRef = objectRef;
        this.jsonArray = jSONArray;
        this.database = agendaDatabase;
        this.partner = eventData;
        this.owner = eventDetailFragment;
        this.results = arrayList;
    }

    @Override
    public kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object value) {
        return new ItemLoader(this.listRef, this.jsonArray, this.database, this.partner, this.owner, this.results, continuation);
    }

    @Override
    public Object h(Object scope, Object continuation) {
        return ((ItemLoader)this.p(((kotlin.coroutines.Continuation)continuation), ((kotlinx.coroutines.CoroutineScope)scope))).r(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object r(Object result) {
        f9.a_2.f(result);
        JSONArray array = this.jsonArray;
        // An empty array skips parsing and stores a new empty list instead.
        ArrayList items = array.length() > 0 ? this.database.parseItems(array, 0) : new ArrayList();
        this.listRef.element = items;
        EventData eventData = this.partner;
        // Partners with user 0 or below, or a null partner, get no venue lookup and add nothing.
        if(eventData != null && eventData.user > 0) {
            EventDetailFragment fragment = this.owner;
            Venue venue = AgendaDatabase.getVenue(fragment.requireContext(), eventData.user);
            // A null venue is not added. Neither is one whose name u9.h.a matches against the
            // string resource.
            if(venue != null && !u9.h.a(venue.getName(), fragment.getString(0x7F1301EF))) {
                this.results.add(venue);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
