/*
 * Builds the search screen's speaker list and stores it in the fragment's items. When listMode is
 * 0, the whole query goes to queryCategories in one call. Otherwise, speaker categories are read
 * from SpeakerCategory, filtered by the fragment's selected ids and operator, given colours and
 * sorted. Each category that has matching speakers then becomes a coloured header row followed by
 * those speakers, and categories whose query returns nothing produce no header.
 */
package app.screens;

import android.database.Cursor;
import android.graphics.Color;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import comparators.SpeakerSortComparator;
import kotlinx.coroutines.CoroutineScope;
import app.sync.AgendaDatabase;
import app.sync.AppConfig;
import kotlin.coroutines.Continuation;
import app.model.AgendaItemRoom;
import app.model.SpeakerCategory;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import l9.i_2;

import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.R;

public final class SpeakerCategoriesLoader extends i_2 implements Function2<Object, Object, Object> {

    public final SearchFragment owner;

    public SpeakerCategoriesLoader(SearchFragment searchfragment, Continuation continuation) {
        super(2, continuation);
        owner = searchfragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        return ((SpeakerCategoriesLoader)create((Continuation)obj1, (CoroutineScope)obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new SpeakerCategoriesLoader(owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MKApp app = MKApp.instance;
        Intrinsics.checkNotNull(app);
        AgendaDatabase database = app.getDatabase();
        // listMode is a static field on SearchFragment, so every instance shares it instead of
        // reading it from owner.
        int mode = SearchFragment.listMode;
        int defaultConfigId = 0;
        SearchFragment searchfragment = owner;
        ArrayList result;
        if (mode == 0) {
            AppConfig appconfig = searchfragment.getSession();
            // speakersOrder falls back to 0 when the fragment has no session.
            result = database.queryCategories(appconfig != null ? appconfig.speakersOrder : defaultConfigId, searchfragment.query, searchfragment.filteredItems, searchfragment.filterOperator);
        } else {
            ArrayList arraylist = searchfragment.filteredItems;
            String operator = searchfragment.filterOperator;
            StringBuilder builder = new StringBuilder();
            if (arraylist != null)
            {
                for (int l = 0; l < arraylist.size(); l++)
                {
                    int id = (Integer)arraylist.get(l);
                    // Any operator other than == takes the exclusion branch, which joins id != N
                    // terms with AND.
                    if (TextUtils.equals(operator, "=="))
                    {
                        builder.append("id = ");
                        builder.append(id);
                        builder.append(" OR  ");
                    } else
                    {
                        builder.append("id != ");
                        builder.append(id);
                        builder.append(" AND ");
                    }
                }

            }
            // the last four characters drop the trailing joiner
            String where = builder.length() > 0 ? " WHERE " + builder.substring(0, builder.length() - 4) : " ";
            // With ids 3 and 7, == gives WHERE id = 3 OR  id = 7, and != gives WHERE id != 3 AND
            // id != 7. An empty or null list gives no WHERE clause, and every category is read.
            Cursor cursor = database.getReadableDatabase().rawQuery("SELECT * FROM SpeakerCategory " + where + " ORDER BY position", null);
            cursor.moveToFirst();
            ArrayList categories = new ArrayList<>();
            // With the != operator, an unnamed placeholder with id 0 is added first. It later gets
            // the all-speakers title and is queried with a null id.
            if (TextUtils.equals(operator, "!="))
            {
                SpeakerCategory empty = new SpeakerCategory();
                empty.id = 0;
                empty.name = "";
                categories.add(empty);
            }
            String accentHex = null;
            try {
                Object[] args = new Object[1];
                MKApp app1 = MKApp.instance;
                Intrinsics.checkNotNull(app1);
                // Alpha is masked off so the format always yields six hex digits; an accent of
                // 0xFF1E88E5 becomes #1E88E5. If reading the config throws, accentHex stays null
                // and the black default is used.
                args[0] = app1.getAppConfig().colorAccent & 0xffffff;
                accentHex = String.format("#%06X", args);
            } catch (Exception e) {}
            try {
            while (!cursor.isAfterLast())
            {
                SpeakerCategory category = new SpeakerCategory();
                // Column 1 is skipped: 0 is the id, 2 the name, 3 the text colour and 4 the
                // background colour.
                category.id = cursor.getInt(0);
                category.name = cursor.getString(2);
                category.hexTextColor = cursor.getString(3);
                category.hexBgColor = cursor.getString(4);
                if (TextUtils.isEmpty(category.hexTextColor))
                {
                    category.hexTextColor = "#000000";
                    if (accentHex != null)
                    {
                        category.hexTextColor = accentHex;
                    }
                }
                if (TextUtils.isEmpty(category.hexBgColor))
                {
                    category.hexBgColor = "#FFFFFF";
                }
                StringBuilder textBuilder = new StringBuilder();
                String hexTextColor = category.hexTextColor;
                String prefix = "#";
                // A leading # is added only when it is missing, so FF0000 and #FF0000 parse to the
                // same colour. parseColor throws on text it cannot read, and the finally block
                // still closes the cursor.
                category.textColor = Color.parseColor(textBuilder.append(hexTextColor.contains("#") ? "" : "#").append(category.hexTextColor).toString());
                StringBuilder bgBuilder = new StringBuilder();
                if (category.hexBgColor.contains("#"))
                {
                    prefix = "";
                }
                category.bgColor = Color.parseColor(bgBuilder.append(prefix).append(category.hexBgColor).toString());
                categories.add(category);
                cursor.moveToNext();
            }

            } finally {
                cursor.close();
            }
            // unnamed categories go last and take the colors of the last category
            int size = categories.size();
            int l = 0;
            while (l < size)
            {
                SpeakerCategory category = (SpeakerCategory)categories.get(l);
                l++;
                String name = category.name;
                if (name != null && name.length() != 0) {
                    continue;
                }
                // Every unnamed category gets Integer.MAX_VALUE as its sort order. At this point
                // the list's last entry may be the unnamed category itself, and then it keeps its
                // own colours.
                category.sortOrder = Integer.MAX_VALUE;
                SpeakerCategory last = (SpeakerCategory)CollectionsKt.lastOrNull(categories);
                int textColor;
                if (last != null)
                {
                    textColor = last.textColor;
                } else
                {
                    AppConfig appconfig = searchfragment.getSession();
                    textColor = appconfig != null ? appconfig.colorAccent : 0;
                }
                category.textColor = textColor;
                SpeakerCategory last1 = (SpeakerCategory)CollectionsKt.lastOrNull(categories);
                category.bgColor = last1 != null ? last1.bgColor : -1;
            }

            result = new ArrayList<>();
            // Categories are sorted with SpeakerSortComparator(16) before the headers are built,
            // so header order follows that comparator and not the position order of the query.
            for (SpeakerCategory speakercategory : (List<SpeakerCategory>)CollectionsKt.sortedWith(categories, new SpeakerSortComparator(16)))
            {
                ArrayList ids = new ArrayList<>();
                String s = speakercategory.name;
                if (s != null && s.length() != 0)
                {
                    int id = speakercategory.id;
                    ids.add(new Integer(id));
                } else
                {
                    // An unnamed category gets the localised all-speakers title and a single null
                    // id, so its follow-up query asks for null instead of a numeric id.
                    speakercategory.name = searchfragment.getString(R.string.speakers_all);
                    ids.add(null);
                }
                AppConfig appconfig = searchfragment.getSession();
                // Each category runs its own queryCategories call with the == operator, using the
                // same search text and speaker order as mode 0.
                ArrayList items = database.queryCategories(appconfig != null ? appconfig.speakersOrder : 0, searchfragment.query, ids, "==");
                if (items.size() > 0)
                {
                    AgendaItemRoom header = new AgendaItemRoom();
                    header.isHeader = true;
                    header.title = speakercategory.name;
                    header.textColor = speakercategory.textColor;
                    header.backgroundColor = speakercategory.bgColor;
                    result.add(header);
                    result.addAll(items);
                }
            }
        }
        // In both modes the list is assigned whole to the fragment; mode 0 produces no header
        // rows.
        searchfragment.items = result;
        return Unit.INSTANCE;
    }
}
