/*
 * Coroutine block that reloads a ParticipantsFragment's tagList from the app database and, when
 * the fragment is refreshing, narrows it to entries sharing a hotel group with the user. The query
 * is picked from the fragment's filterTag, tagsFiltered and searchQuery fields, and the result is
 * written straight back into the fragment, so the fragment's fields act as shared state rather
 * than a return value.
 */
package app.screens;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONArray;

import app.core.UserApi;
import model.AgendaFilter;
import app.model.Venue;
import app.sync.AgendaDatabase;
import pl.elnobex.mkonferencja.MKApp;

public final class HotelGroupFilter extends l9.i_2 implements t9.e_2 {
    public final ParticipantsFragment owner;

    public HotelGroupFilter(ParticipantsFragment participantsFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = participantsFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object obj) {
        return new HotelGroupFilter(this.owner, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((HotelGroupFilter) p((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj)).r(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object r(Object obj) {
        f9.a_2.f(obj);
        ParticipantsFragment participantsFragment = this.owner;
        MKApp application = MKApp.instance;
        u9.h.b(application);
        AgendaDatabase database = application.getDatabase();
        ArrayList filtered = null;
        String str = participantsFragment.filterTag;
        // filterTag is read as a JSON array; when parsing or the query throws, the stack trace is
        // printed and tagList keeps whatever it held before.
        if (str != null) {
            try {
                JSONArray jSONArray = new JSONArray(participantsFragment.filterTag);
                // With tagsFiltered set, participants are matched by tags, otherwise by groups; in
                // both cases a non-empty searchQuery switches to the search variant, and
                // TextUtils.isEmpty treats null as empty.
                participantsFragment.tagList = participantsFragment.tagsFiltered ? TextUtils.isEmpty(participantsFragment.searchQuery) ? database.queryParticipantsByTags(jSONArray) : database.searchParticipantsByTags(participantsFragment.searchQuery, jSONArray) : TextUtils.isEmpty(participantsFragment.searchQuery) ? database.queryParticipantsInGroups(jSONArray, 0) : database.searchParticipantsInGroups(participantsFragment.searchQuery, jSONArray);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            participantsFragment.tagList = database.queryParticipants(participantsFragment.orderType, participantsFragment.searchQuery);
        }
        // Outside a refresh the unfiltered query result stays in tagList.
        if (!participantsFragment.refreshing) {
            return kotlin.Unit.INSTANCE;
        }
        ArrayList groupList = UserApi.getGroupList();
        // Builds a list of the ids of the user's groups, boxed as Integer.
        ArrayList arrayList = new ArrayList(g9.n_2.P(groupList, 10));
        Iterator it = groupList.iterator();
        while (it.hasNext()) {
            arrayList.add(new Integer(((AgendaFilter) it.next()).id));
        }
        ArrayList arrayList2 = participantsFragment.tagList;
        if (arrayList2 != null) {
            filtered = new ArrayList();
            Iterator it2 = arrayList2.iterator();
            while (it2.hasNext()) {
                Object next = it2.next();
                Venue venue = (Venue) next;
                String str2 = venue.hotelMatchGroups;
                // Entries with null or empty hotelMatchGroups are dropped; the rest are kept when
                // the decoded list and the id list share any element, so decoded [3, 7] against
                // ids [7, 9] keeps the entry, provided decoded elements compare equal to the
                // Integer ids.
                if (str2 != null && str2.length() != 0) {
                    kotlinx.serialization.json.Json json = kotlinx.serialization.json.Json.Default;
                    String hotelMatchGroups = venue.hotelMatchGroups;
                    // Keep the participant only if one of its hotel groups is among the user's groups
                    List venueGroupIds = (List) json.decodeFromString(kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(X9.F_2.a), hotelMatchGroups);
                    Iterable userGroupIds = (Iterable) g9.m_2.q0(arrayList);
                    Collection linkedHashSet = new LinkedHashSet(venueGroupIds);
                    linkedHashSet.retainAll(userGroupIds instanceof Collection ? (Collection) userGroupIds : g9.m_2.n0(userGroupIds));
                    if (!linkedHashSet.isEmpty()) {
                        filtered.add(next);
                    }
                }
            }
        }
        // When tagList was null, filtered is still null here and tagList stays null.
        participantsFragment.tagList = filtered;
        return kotlin.Unit.INSTANCE;
    }
}
