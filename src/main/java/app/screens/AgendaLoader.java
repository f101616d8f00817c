/*
 * Builds the agenda's list of days inside a coroutine step, with all work done in r. r cancels
 * alarms and schedules them again from a stored preference, collects the distinct dates in
 * AgendaItems, and queries each date's items filtered by the fragment's group, favourites flag and
 * sort mode. Days left without items are dropped, and the rest go into the shared result ref. Each
 * item then gets its formatted start time, combined label, registered flag and speaker names, and
 * one calendar EventDay per day is appended to dayItems. h runs r on a fresh copy made by p, and
 * every copy shares the same four references.
 */
package app.screens;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;

import kotlinx.serialization.KSerializer;

import org.json.JSONArray;

import app.model.AgendaDay;
import model.AgendaFilter;
import pl.elnobex.mkonferencja.model.AgendaItem;
import app.model.AgendaItemRoom;
import com.applandeo.materialcalendarview.EventDay;
import text.StringFormatter;
import app.analytics.Analytics;
import app.text.StringUtils;
import app.sync.AgendaDatabase;
import app.sync.AppConfig;
import app.sync.DateFormats;
import app.sync.EncryptedPrefs;
import app.util.AppHelpers;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.model.AgendaItemSpeaker;

public final class AgendaLoader extends l9.i_2 implements t9.e_2 {

    /**
     * Supplies the resources, the context, both time zone sources (getTimeZoneId and the session's
     * timezone), the current group filter and the isSearchEmpty flag that r reads.
     */
    public final AgendaFragment fragment;
    /**
     * Its element picks the ORDER BY of each day query: 2 sorts by room position, 3 sorts by
     * category position and name, and any other value sorts by start time.
     */
    public final kotlin.jvm.internal.Ref.IntRef query;
    /**
     * Shared with the creator of the loader; r stores the final ArrayList of AgendaDay here, then
     * reads it back for the item and EventDay passes.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef result;
    /**
     * r only appends to this list, one EventDay per kept day, and never clears it, so a second run
     * on the same list adds a second set.
     */
    public final ArrayList dayItems;

    public AgendaLoader(
            AgendaFragment agendaFragment,
            kotlin.jvm.internal.Ref.IntRef agendaQuery,
            kotlin.jvm.internal.Ref.ObjectRef objectRef,
            ArrayList arrayList,
            kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = agendaFragment;
        this.query = agendaQuery;
        this.result = objectRef;
        this.dayItems = arrayList;
    }

    /**
     * Takes the scope and continuation, builds a fresh loader bound to that continuation through
     * p, and runs r on it with Unit as input.
     */
    @Override
    public final Object h(Object obj, Object obj2) {
        return ((AgendaLoader) p((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj)).r(kotlin.Unit.INSTANCE);
    }

    /**
     * The new instance gets the same four references, so every copy reads the same fragment and
     * query and writes into the same result and dayItems.
     */
    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object obj) {
        kotlin.jvm.internal.Ref.ObjectRef objectRef = this.result;
        ArrayList arrayList = this.dayItems;
        return new AgendaLoader(this.fragment, this.query, objectRef, arrayList, continuation);
    }

    @Override
    public final Object r(Object obj) {
        f9.a_2.f(obj);
        AgendaFragment agendaFragment = this.fragment;
        Resources resources = agendaFragment.getResources();
        Context requireContext = agendaFragment.getContext();
        // Loaded once and reused for every EventDay; below it is tinted with setTint and then
        // given a SRC_IN filter per day, both from the same accent lookup.
        Drawable drawable = resources.getDrawable(2131231194, requireContext != null ? requireContext.getTheme() : null);
        AgendaAlarms companion = SettingsFragment.Companion;
        Context requireContext2 = agendaFragment.getContext();
        companion.getClass();
        // Alarms are cancelled before the preference is read, so only the stored notify_type
        // decides what is scheduled again; with notify_type_none or a null context, only the
        // cancel runs.
        AgendaAlarms.cancelAlarms(requireContext2);
        Context requireContext3 = agendaFragment.getContext();
        String timeZoneId = agendaFragment.getTimeZoneId();
        if (requireContext3 != null) {
            MKApp.Companion.getClass();
            MKApp mKApp = MKApp.instance;
            u9.h.b(mKApp);
            // The preferences name is "config_" followed by the active config's slug, so each slug
            // keeps its own notify_type.
            String h = StringUtils.prefixed("config_", (String) mKApp.getActiveConfig().slug);
            String string2 = new EncryptedPrefs(h, false).getString("notify_type", "notify_type_none");
            // "notify_type_fav" leads to scheduleAlarms with 1 and "notify_type_all" leads to it
            // with 0; the default "notify_type_none" leads to neither call.
            if (u9.h.a(string2, "notify_type_fav")) {
                AgendaAlarms.scheduleAlarms(1, requireContext3, timeZoneId);
            }
            if (u9.h.a(string2, "notify_type_all")) {
                AgendaAlarms.scheduleAlarms(0, requireContext3, timeZoneId);
            }
        }
        MKApp.Companion.getClass();
        MKApp mKApp2 = MKApp.instance;
        u9.h.b(mKApp2);
        AgendaDatabase g = mKApp2.getDatabase();
        String timeZoneId2 = agendaFragment.getTimeZoneId();
        TimeZone timeZone = TimeZone.getTimeZone(timeZoneId2);
        Locale locale = Locale.getDefault();
        // Day keys use the fragment's time zone id, so two starts share a day when they fall on
        // the same date in that zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
        simpleDateFormat.setTimeZone(timeZone);
        SQLiteDatabase readableDatabase = g.getReadableDatabase();
        ArrayList arrayList = new ArrayList();
        HashMap hashMap = new HashMap();
        // one entry per calendar day, keyed by its formatted date
        Cursor rawQuery = readableDatabase.rawQuery("SELECT start FROM AgendaItems ORDER BY start", null);
        rawQuery.moveToFirst();
        while (!rawQuery.isAfterLast()) {
            AgendaDay agendaDay = new AgendaDay();
            agendaDay.items = new ArrayList();
            agendaDay.start = rawQuery.getInt(0);
            long j = rawQuery.getInt(0);
            long j2 = 1000;
            agendaDay.date = new Date(j * j2);
            hashMap.put(simpleDateFormat.format(agendaDay.date), agendaDay);
            rawQuery.moveToNext();
        }
        rawQuery.close();
        Set<String> keySet = hashMap.keySet();
        // The yyyy-MM-dd keys are zero-padded with the largest unit first, so string order in the
        // TreeSet is date order; a key ending "-09" sorts before one ending "-10".
        Iterator it = new TreeSet(keySet).iterator();
        while (it.hasNext()) {
            Object obj2 = hashMap.get((String) it.next());
            arrayList.add(obj2);
        }
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            Object obj3 = arrayList.get(i);
            u9.h.d(obj3, "get(...)");
            AgendaDay agendaDay2 = (AgendaDay) obj3;
            // The window is built in the session's time zone: HOUR_OF_DAY (11) and MINUTE (12) are
            // set to 0, while seconds and milliseconds keep the values carried over from the day's
            // date.
            Calendar calendar = Calendar.getInstance();
            u9.h.d(calendar, "getInstance(...)");
            AppConfig session = agendaFragment.getSession();
            calendar.setTimeZone(TimeZone.getTimeZone(session != null ? session.timezone : null));
            calendar.setTime(agendaDay2.date);
            calendar.set(11, 0);
            calendar.set(12, 0);
            long j2 = 1000;
            // Epoch seconds are cast to int, matching how start is read with getInt.
            int timeInMillis = (int) (calendar.getTimeInMillis() / j2);
            Calendar calendar2 = Calendar.getInstance();
            u9.h.d(calendar2, "getInstance(...)");
            calendar2.setTime(calendar.getTime());
            AppConfig session2 = agendaFragment.getSession();
            calendar2.setTimeZone(TimeZone.getTimeZone(session2 != null ? session2.timezone : null));
            // Adds 23 hours (field 10, HOUR) and 59 minutes, and the query uses start < end, so
            // the window is [00:00, 23:59); a midnight of 1,000,000 seconds gives an end of
            // 1,086,340.
            calendar2.add(10, 23);
            calendar2.add(12, 59);
            int timeInMillis2 = (int) (calendar2.getTimeInMillis() / j2);
            AgendaFilter agendaFilter = agendaFragment.currentGroup;
            // Every branch selects this same column list for readAgendaItem. Because
            // AgendaFavorites is LEFT JOINed, AF.id is null for items that have no favourite row.
            String str = "SELECT AI.id, AI.categoryId, AI.additionalSpeakers, AI.title, AI.descriptionText, AI.endD, AI.start, R.id AS roomId, R.name AS roomName, AF.id, AI.ratable, AI.showRate, AC.color, AI.askable, AC.name, AI.speakerType, R.color, R.textColor, AC.textColor, AI.hideDate, AI.latitude, AI.longitude, AI.highlighted, AI.amountLimit, AI.usedCounter, AI.canRegister, AI.participants, AI.amountLimitPerRegister, AI.highlightedColor, AI.photo, AI.showHighlightedLogoList, AI.groupIds, AI.agendaItemSpeakers, AI.streamType, AI.streamCode, AI.streamPassword, AI.chatRoomId, AI.version, AI.position, AI.showHighlightedLogoDetails, AI.guid, AI.rateStart, AI.rateEnd, AI.canCancel, AI.canCancelUntil FROM AgendaItems AS AI LEFT JOIN AgendaCategories as AC ON AI.categoryId = AC.id LEFT JOIN Room AS R ON AI.roomId = R.id LEFT JOIN AgendaFavorites AS AF ON AF.idAgendaItem = AI.id ";
            kotlin.jvm.internal.Ref.IntRef agendaQuery = this.query;
            // A non-null currentGroup adds a group condition: an item passes when groupIds is null
            // or empty, or when it LIKE-matches the bracketed group id.
            if (agendaFilter != null) {
                boolean z = agendaFragment.isSearchEmpty;
                int i2 = agendaQuery.element;
                int i3 = agendaFilter.id;
                String str2 = "" + new Integer(i3);
                SQLiteDatabase readableDatabase2 = g.getReadableDatabase();
                // extra OR clauses for the items saved in "myAgendaItems"
                String sb2;
                // With isSearchEmpty set, the query keeps only favourites. "AF.id != 0" is not
                // true when AF.id is null, and the appended OR clauses let the ids from
                // myAgendaItems through as well.
                if (z) {
                    try {
                        MKApp.Companion.getClass();
                        MKApp mKApp3 = MKApp.instance;
                        u9.h.b(mKApp3);
                        // myAgendaItems is read from the app config as a JSON array of ids, so
                        // [12,40] yields "OR AI.id = 12 OR AI.id = 40 ". A pref that fails to
                        // parse falls to the catch, leaving only the favourites condition, and
                        // optInt turns a non-numeric entry into 0.
                        String stringPref = mKApp3.getConfig().getStringPref("myAgendaItems");
                        JSONArray jSONArray = new JSONArray(stringPref);
                        StringBuilder sb = new StringBuilder();
                        for (int i4 = 0; i4 < jSONArray.length(); i4++) {
                            int optInt = jSONArray.optInt(i4);
                            sb.append("OR AI.id = ");
                            sb.append(optInt);
                            sb.append(" ");
                        }
                        sb2 = sb.toString();
                    } catch (Exception unused) {
                        sb2 = "";
                    }
                } else {
                    sb2 = "";
                }
                String str4;
                // For group id 7 the pieces are "'%%[", "7" and "]%%'". Since % in LIKE matches
                // any run of characters, a groupIds value such as [3][7] passes.
                if (!TextUtils.isEmpty(str2)) {
                    str4 = StringFormatter.concatThree("'%%[", str2, "]%%'");
                } else {
                    str4 = "'[-1000]'";
                }
                // Only the two window bounds are bound parameters; the group pattern and the id
                // clauses are inlined into the SQL text.
                Cursor rawQuery2;
                // The six variants come from three sort modes times the favourites flag. They
                // share the window and filter = 1 and differ only in the favourites clause and the
                // ORDER BY.
                if (i2 == 2) {
                    if (z) {
                        rawQuery2 = readableDatabase2.rawQuery(StringUtils.concatParts(str + "WHERE start >= ? AND start < ? AND filter = 1 AND (AF.id != 0 ", sb2, ") AND (groupIds is null OR groupIds  = '' OR groupIds LIKE ", str4, ") ORDER BY R.position, AI.roomId, AI.start, AI.position, AI.title, AI.id"), new String[]{String.valueOf(timeInMillis), String.valueOf(timeInMillis2)});
                    } else {
                        rawQuery2 = readableDatabase2.rawQuery(StringFormatter.concatThree(str + "WHERE start >= ? AND start < ? AND filter = 1 AND (groupIds is null OR groupIds = '' OR groupIds LIKE ", str4, ") ORDER BY R.position, AI.roomId, AI.start, AI.position, AI.title, AI.id"), new String[]{String.valueOf(timeInMillis), String.valueOf(timeInMillis2)});
                    }
                } else if (i2 == 3) {
                    if (z) {
                        rawQuery2 = readableDatabase2.rawQuery(StringUtils.concatParts(str + "WHERE start >= ? AND start < ? AND filter = 1 AND (AF.id != 0 ", sb2, ") AND (groupIds is null OR groupIds  = '' OR groupIds LIKE ", str4, ") ORDER BY AC.position, AC.name, AI.start, AI.position, AI.title, AI.id"), new String[]{String.valueOf(timeInMillis), String.valueOf(timeInMillis2)});
                    } else {
                        rawQuery2 = readableDatabase2.rawQuery(StringFormatter.concatThree(str + "WHERE start >= ? AND start < ? AND filter = 1 AND (groupIds is null OR groupIds  = '' OR groupIds LIKE ", str4, ") ORDER BY AC.position, AC.name, AI.start, AI.position, AI.title, AI.id"), new String[]{String.valueOf(timeInMillis), String.valueOf(timeInMillis2)});
                    }
                } else if (z) {
                    rawQuery2 = readableDatabase2.rawQuery(StringUtils.concatParts(str + "WHERE start >= ? AND start < ? AND filter = 1 AND (AF.id != 0 ", sb2, ") AND (groupIds is null OR groupIds  = '' OR groupIds LIKE ", str4, ") ORDER BY AI.start, AI.position, AI.title, R.name, AI.id"), new String[]{String.valueOf(timeInMillis), String.valueOf(timeInMillis2)});
                } else {
                    rawQuery2 = readableDatabase2.rawQuery(StringFormatter.concatThree(str + "WHERE start >= ? AND start < ? AND filter = 1  AND (groupIds is null OR groupIds  = '' OR groupIds LIKE ", str4, ") ORDER BY AI.start, AI.position, AI.title, R.name, AI.id"), new String[]{String.valueOf(timeInMillis), String.valueOf(timeInMillis2)});
                }
                // Rows are read into the list until the cursor passes the last one, then the list
                // is prepared and passed with the day to applySearchFilter. Whatever day.items
                // holds afterwards decides below whether the day is kept.
                ArrayList l = StringUtils.newListAtFirst(rawQuery2);
                while (!rawQuery2.isAfterLast()) {
                    l.add(g.readAgendaItem(rawQuery2));
                    rawQuery2.moveToNext();
                }
                rawQuery2.close();
                AgendaDatabase.prepareItems(l);
                AgendaFragment.applySearchFilter(agendaFragment, agendaDay2, l);
            } else {
                // Same six-way choice as the group branch, without the group condition; the plain
                // variants append the WHERE text directly to the base select.
                boolean z2 = agendaFragment.isSearchEmpty;
                int i5 = agendaQuery.element;
                SQLiteDatabase readableDatabase3 = g.getReadableDatabase();
                // extra OR clauses for the items saved in "myAgendaItems"
                String sb6;
                if (z2) {
                    try {
                        MKApp.Companion.getClass();
                        MKApp mKApp4 = MKApp.instance;
                        u9.h.b(mKApp4);
                        String stringPref2 = mKApp4.getConfig().getStringPref("myAgendaItems");
                        JSONArray jSONArray2 = new JSONArray(stringPref2);
                        StringBuilder sb5 = new StringBuilder();
                        for (int i6 = 0; i6 < jSONArray2.length(); i6++) {
                            int optInt2 = jSONArray2.optInt(i6);
                            sb5.append("OR AI.id = ");
                            sb5.append(optInt2);
                            sb5.append(" ");
                        }
                        sb6 = sb5.toString();
                    } catch (Exception unused2) {
                        sb6 = "";
                    }
                } else {
                    sb6 = "";
                }
                Cursor rawQuery8;
                if (i5 == 2) {
                    if (z2) {
                        rawQuery8 = readableDatabase3.rawQuery(StringFormatter.concatThree(str + "WHERE start >= ? AND start < ? AND filter = 1 AND (AF.id != 0 ", sb6, ")  ORDER BY R.position, AI.roomId, AI.start, AI.position, AI.title, AI.id"), new String[]{String.valueOf(timeInMillis), String.valueOf(timeInMillis2)});
                    } else {
                        rawQuery8 = readableDatabase3.rawQuery(str.concat("WHERE start >= ? AND start < ? AND filter = 1 ORDER BY R.position, AI.roomId, AI.start, AI.position, AI.title, AI.id"), new String[]{String.valueOf(timeInMillis), String.valueOf(timeInMillis2)});
                    }
                } else if (i5 == 3) {
                    if (z2) {
                        rawQuery8 = readableDatabase3.rawQuery(StringFormatter.concatThree(str + "WHERE start >= ? AND start < ? AND filter = 1 AND (AF.id != 0 ", sb6, ") ORDER BY AC.position, AC.name, AI.start, AI.position, AI.title, AI.id"), new String[]{String.valueOf(timeInMillis), String.valueOf(timeInMillis2)});
                    } else {
                        rawQuery8 = readableDatabase3.rawQuery(str.concat("WHERE start >= ? AND start < ? AND filter = 1 ORDER BY AC.position, AC.name, AI.start, AI.position, AI.title, AI.id"), new String[]{String.valueOf(timeInMillis), String.valueOf(timeInMillis2)});
                    }
                } else if (z2) {
                    rawQuery8 = readableDatabase3.rawQuery(StringFormatter.concatThree(str + "WHERE start >= ? AND start < ? AND filter = 1 AND (AF.id != 0 ", sb6, ") ORDER BY AI.start, AI.position, AI.title, R.name, AI.id"), new String[]{String.valueOf(timeInMillis), String.valueOf(timeInMillis2)});
                } else {
                    rawQuery8 = readableDatabase3.rawQuery(str.concat("WHERE start >= ? AND start < ? AND filter = 1 ORDER BY AI.start, AI.position, AI.title, R.name, AI.id"), new String[]{String.valueOf(timeInMillis), String.valueOf(timeInMillis2)});
                }
                ArrayList l7 = StringUtils.newListAtFirst(rawQuery8);
                while (!rawQuery8.isAfterLast()) {
                    l7.add(g.readAgendaItem(rawQuery8));
                    rawQuery8.moveToNext();
                }
                rawQuery8.close();
                AgendaDatabase.prepareItems(l7);
                AgendaFragment.applySearchFilter(agendaFragment, agendaDay2, l7);
            }
        }
        // drop the days that ended up without items
        ArrayList arrayList2 = new ArrayList();
        for (int i7 = 0; i7 < size; i7++) {
            Object obj4 = arrayList.get(i7);
            u9.h.d(obj4, "get(...)");
            AgendaDay agendaDay3 = (AgendaDay) obj4;
            if (agendaDay3.items.isEmpty()) {
                arrayList2.add(agendaDay3);
            }
        }
        arrayList.removeAll((Collection) g9.m_2.q0(arrayList2));
        // The ref now holds the kept days in date order, and the later passes read them back
        // through this.result.
        this.result.element = arrayList;
        JSONArray jSONArray3;
        try {
            // Registration is checked against the session's myAgendaItems, while the day queries
            // above read the same key from the app config.
            AppConfig session3 = agendaFragment.getSession();
            String stringPref3 = session3 != null ? session3.getStringPref("myAgendaItems") : null;
            // A null session or missing pref makes the JSONArray constructor throw. The catch
            // falls back to an empty array, so no item is then marked registered.
            jSONArray3 = new JSONArray(stringPref3);
        } catch (Exception unused5) {
            jSONArray3 = new JSONArray();
        }
        if (drawable != null) {
            MKApp.Companion.getClass();
            MKApp mKApp5 = MKApp.instance;
            u9.h.b(mKApp5);
            AppConfig j2 = mKApp5.getConfig();
            int i8;
            // Uses the config's colorAccent, or a fixed color resource when the config is null.
            if (j2 != null) {
                i8 = j2.colorAccent;
            } else {
                Context context = MKApp.instance;
                u9.h.b(context);
                i8 = context.getColor(2131099684);
            }
            drawable.setTint(i8);
        }
        ArrayList arrayList3 = (ArrayList) this.result.element;
        if (arrayList3 != null) {
            for (Object obj5 : arrayList3) {
                ArrayList arrayList4 = ((AgendaDay) obj5).items;
                if (arrayList4 != null) {
                    Iterator it2 = arrayList4.iterator();
                    while (it2.hasNext()) {
                        AgendaItem agendaItem = (AgendaItem) it2.next();
                        String timeZoneId3 = agendaFragment.getTimeZoneId();
                        Date date = agendaItem.startDate;
                        // The start time is formatted in the fragment's time zone from epoch
                        // seconds; a null startDate formats as epoch 0.
                        agendaItem.startTime = DateFormats.formatEpochInZone(timeZoneId3, (int) ((date != null ? date.getTime() : 0L) / 1000), DateFormats.timeOnly);
                        StringBuilder sb7 = new StringBuilder();
                        // The combined label is the label, a slash and labelSuffix; StringBuilder
                        // appends a null part as "null".
                        sb7.append(agendaItem.getLabel());
                        sb7.append('/');
                        sb7.append(agendaItem.labelSuffix);
                        agendaItem.fullLabel = sb7.toString();
                        int i9 = agendaItem.id;
                        // A linear scan of the registered ids: with [5, 9], an item with id 9 gets
                        // true and one with id 4 gets false. The scan repeats for each item, so
                        // the cost grows with items times ids.
                        int length = jSONArray3.length();
                        boolean z3 = false;
                        int i10 = 0;
                        while (true) {
                            if (i10 < length) {
                                if (jSONArray3.optInt(i10) == i9) {
                                    z3 = true;
                                    break;
                                }
                                i10++;
                            } else {
                                break;
                            }
                        }
                        agendaItem.registered = z3;
                        agendaItem.speakerNames = "";
                        List itemSpeakers;
                        // The speaker JSON is decoded into a list of AgendaItemSpeaker using the
                        // Json instance held by Analytics; an empty value leaves speakerNames as
                        // the empty string.
                        if (AppHelpers.isNotEmpty(agendaItem.agendaItemSpeakers)) {
                            Analytics.Companion.getClass();
                            kotlinx.serialization.json.Json json = Analytics.json;
                            String agendaItemSpeakers = agendaItem.agendaItemSpeakers;
                            KSerializer serializer = AgendaItemSpeaker.Companion.serializer();
                            itemSpeakers = (List) json.decodeFromString((KSerializer) com.bumptech.glide.d_2.r(kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(serializer)), agendaItemSpeakers);
                        } else {
                            itemSpeakers = null;
                        }
                        if (itemSpeakers != null) {
                            int i11 = 0;
                            // i11 counts the speakers already written, so it can be negative only
                            // after passing Integer.MAX_VALUE.
                            for (Object obj6 : g9.m_2.k0(itemSpeakers, new C0.i_2(13))) {
                                if (i11 < 0) {
                                    L3.a_2.L();
                                    throw null;
                                }
                                AgendaItemSpeaker agendaItemSpeaker = (AgendaItemSpeaker) obj6;
                                // The name comes from the entry in the item's rooms whose id
                                // equals the speaker's speakerId; a null speakerId or no match
                                // leaves agendaItemRoom null.
                                ArrayList arrayList5 = agendaItem.rooms;
                                AgendaItemRoom agendaItemRoom = null;
                                if (arrayList5 != null) {
                                    Iterator it3 = arrayList5.iterator();
                                    while (true) {
                                        if (it3.hasNext()) {
                                            Object next = it3.next();
                                            int i12 = ((AgendaItemRoom) next).id;
                                            Integer num = agendaItemSpeaker.speakerId;
                                            if (num != null && i12 == num.intValue()) {
                                                agendaItemRoom = (AgendaItemRoom) next;
                                                break;
                                            }
                                        } else {
                                            break;
                                        }
                                    }
                                }
                                // A ", " is added before every name but the first, so two matches
                                // A and B give "A, B".
                                if (i11 != 0) {
                                    agendaItem.speakerNames = StringFormatter.plus(agendaItem.speakerNames, ", ");
                                }
                                agendaItem.speakerNames = StringFormatter.plus(agendaItem.speakerNames, agendaItemRoom != null ? agendaItemRoom.name : null);
                                i11++;
                            }
                        }
                    }
                }
            }
        }
        if (((ArrayList) this.result.element) != null) {
            for (Object obj7 : (ArrayList) this.result.element) {
                AgendaDay agendaDay4 = (AgendaDay) obj7;
                // This Calendar uses the default time zone, unlike the day keys and windows built
                // above.
                Calendar instance = Calendar.getInstance();
                Date date2 = agendaDay4.date;
                if (date2 == null) {
                    date2 = new Date();
                }
                instance.setTime(date2);
                // SRC_IN recolours the drawable's opaque pixels with the accent color; the same
                // drawable object goes into every EventDay.
                if (drawable != null) {
                    MKApp.Companion.getClass();
                    MKApp mKApp6 = MKApp.instance;
                    u9.h.b(mKApp6);
                    AppConfig j3 = mKApp6.getConfig();
                    int i13;
                    if (j3 != null) {
                        i13 = j3.colorAccent;
                    } else {
                        Context context2 = MKApp.instance;
                        u9.h.b(context2);
                        i13 = context2.getColor(2131099684);
                    }
                    drawable.setColorFilter(new PorterDuffColorFilter(i13, PorterDuff.Mode.SRC_IN));
                }
                u9.h.b(drawable);
                // Each kept day gets one EventDay at its date, added in date order.
                this.dayItems.add(new EventDay(instance, drawable));
            }
            // The null return below is reached only if result.element is null at this point.
            return kotlin.Unit.INSTANCE;
        }
        return null;
    }
}
