/*
 * Loads, on a coroutine, every partner row whose parent partner or exhibitor matches a given
 * event's id, and turns each row into a new EventData. invoke builds a fresh copy through p bound
 * to the given continuation and runs its body once with Unit. The body queries the Partner table
 * joined with PartnerType, fills a list and stores it in the shared ObjectRef. The caller reads
 * that holder only after the body has finished.
 */
package app.screens;

import android.database.Cursor;

import java.util.ArrayList;

import A0.CursorReader;
import app.keys.KeyBuilder;
import app.sync.AgendaDatabase;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import l9.i_2;
import app.model.EventData;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class LoadPartnersContinuation extends i_2 implements Function2<Object, Object, Object> {
    /**
     * Shared with the caller; its element is replaced by the built list at the end of
     * invokeSuspend.
     */
    public final ObjectRef resultHolder;
    public final AgendaDatabase dbHelper;
    /**
     * The event whose related partners are loaded; may be null.
     */
    public final EventData id;


    public LoadPartnersContinuation(ObjectRef objectRef, AgendaDatabase agendaDatabase, EventData eventData, Continuation continuation) {
        super(2, continuation);
        this.resultHolder = objectRef;
        this.dbHelper = agendaDatabase;
        this.id = eventData;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        // The scope comes in first and the continuation second, and p takes them in reverse order.
        LoadPartnersContinuation loadPartnersContinuation = (LoadPartnersContinuation) p((Continuation) obj2, (CoroutineScope) obj);
        Unit unit = Unit.INSTANCE;
        loadPartnersContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation p(Continuation continuation, java.lang.Object obj) {
        // The copy shares the same holder, database and event, so results from any copy land in
        // the same ObjectRef.
        return new LoadPartnersContinuation(this.resultHolder, this.dbHelper, this.id, continuation);
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        // Rethrows if the resumed value carries a failure, before any query runs.
        ResultKt.throwOnFailure(obj);
        EventData eventData = this.id;
        int i;
        if (eventData != null) {
            i = eventData.id;
        } else {
            // With no event, -1 is used, so only rows whose parentPartnerId or exhibitorId is -1
            // would match.
            i = -1;
        }
        // Both placeholders get the same id, so a row matches through either column; rows are
        // ordered by partner type position, then by partner position.
        Cursor rawQuery = this.dbHelper.getReadableDatabase().rawQuery("SELECT p.id, p.name, description, partnerTypeId, photo, p.position, link, socialFacebook, socialTwitter, socialGoogle, socialEmail, socialLinkedIn, socialYouTube, socialInstagram, voivodeship, booth, parentPartnerId, exhibitorId, user, relatedUsers, shortDescription, pt.name, socialPhone, materials, photos FROM Partner as p LEFT JOIN PartnerType as pt ON p.partnerTypeId = pt.id WHERE parentPartnerId = ? OR exhibitorId = ? ORDER BY pt.position, p.position", new String[]{KeyBuilder.concat(i, ""), KeyBuilder.concat(i, "")});
        ArrayList l = CursorReader.startList(rawQuery);
        // Reads from wherever startList left the cursor until it moves past the last row.
        while (!rawQuery.isAfterLast()) {
            EventData eventData2 = new EventData();
            // Each getX index must match the SELECT column order; index 21 is pt.name, which is
            // null when the LEFT JOIN finds no type row.
            eventData2.id = rawQuery.getInt(0);
            eventData2.name = rawQuery.getString(1);
            eventData2.description = rawQuery.getString(2);
            eventData2.partnerTypeId = rawQuery.getInt(3);
            eventData2.photo = rawQuery.getString(4);
            eventData2.position = rawQuery.getInt(5);
            eventData2.link = rawQuery.getString(6);
            eventData2.facebook = rawQuery.getString(7);
            eventData2.twitter = rawQuery.getString(8);
            eventData2.google = rawQuery.getString(9);
            eventData2.email = rawQuery.getString(10);
            eventData2.linkedIn = rawQuery.getString(11);
            eventData2.youtube = rawQuery.getString(12);
            eventData2.instagram = rawQuery.getString(13);
            eventData2.voivodeship = rawQuery.getString(14);
            eventData2.booth = rawQuery.getString(15);
            eventData2.parentPartnerId = rawQuery.getInt(16);
            eventData2.exhibitorId = rawQuery.getInt(17);
            eventData2.user = rawQuery.getInt(18);
            eventData2.relatedUsers = rawQuery.getString(19);
            eventData2.shortDescription = rawQuery.getString(20);
            eventData2.partnerTypeName = rawQuery.getString(21);
            eventData2.phone = rawQuery.getString(22);
            eventData2.materials = rawQuery.getString(23);
            eventData2.photos = rawQuery.getString(24);
            l.add(eventData2);
            rawQuery.moveToNext();
        }
        // Closed before publishing the list, so no cursor outlives the call.
        rawQuery.close();
        this.resultHolder.element = l;
        return Unit.INSTANCE;
    }
}
