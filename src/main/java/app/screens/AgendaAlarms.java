/*
 * Schedules one reminder alarm per agenda item through AlarmManager and can cancel them again.
 * scheduleAlarms first clears existing alarms. It then gathers either all agenda items (type 0) or
 * a favorites query widened by the ids stored in myAgendaItems. For each item whose reminder
 * moment is still ahead, it posts a broadcast to AlarmReceiver carrying the item's details. The
 * lead time is the notify_time index mapped by reminderMinutes, and the item id used as request
 * code is what lets cancelAlarms find each alarm.
 */
package app.screens;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONArray;

import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.receiver.AlarmReceiver;
import app.sync.AgendaDatabase;
import app.sync.EncryptedPrefs;
import app.text.StringUtils;

public final class AgendaAlarms {
    public static void scheduleAlarms(int type, Context context, String timeZone) {
        // Clearing first means an item dropped from the selection since the last run loses its
        // alarm; cancelAlarms covers every item in the database, not only those scheduled here.
        cancelAlarms(context);
        MKApp app = MKApp.di;
        // Preferences are opened per active config slug, so each conference keeps its own
        // notify_time.
        EncryptedPrefs encryptedPrefs = new EncryptedPrefs(StringUtils.concat("config_", (String) app.getActiveConfig().slug), false);
        MKApp app2 = MKApp.di;
        AgendaDatabase agendaDatabase = app2.getAgendaDatabase();
        ArrayList<pl.elnobex.mkonferencja.model.AgendaItem> agendaItems = new ArrayList<>();
        if (type == 0) {
            agendaItems = agendaDatabase.getAgendaItems();
        } else {
            // If the pref is not a parseable JSON array the exception is swallowed and str stays
            // empty, leaving only the favorites condition.
            String str = "";
            try {
                MKApp app3 = MKApp.di;
                JSONArray jSONArray = new JSONArray(app3.getConfig().getStringPref("myAgendaItems"));
                StringBuilder sb = new StringBuilder();
                for (int index = 0; index < jSONArray.length(); index++) {
                    int agendaId = jSONArray.optInt(index);
                    // AND binds tighter than OR, so the ids widen the favorites filter rather than
                    // narrow it: ids [5, 7] give WHERE filter = 1 AND AF.id != 0 OR AI.id = 5 OR
                    // AI.id = 7. A non-numeric entry yields 0 from optInt.
                    sb.append("OR AI.id = ");
                    sb.append(agendaId);
                    sb.append(" ");
                }
                str = sb.toString();
            } catch (Exception unused) {
            }
            Cursor cursor = agendaDatabase.getReadableDatabase().rawQuery("SELECT AI.id, AI.categoryId, AI.additionalSpeakers, AI.title, AI.descriptionText, AI.endD, AI.start, R.id AS roomId, R.name AS roomName, AF.id, AI.ratable, AI.showRate, AC.color, AI.askable, AC.name, AI.speakerType, R.color, R.textColor, AC.textColor, AI.hideDate, AI.latitude, AI.longitude, AI.highlighted, AI.amountLimit, AI.usedCounter, AI.canRegister, AI.participants, AI.amountLimitPerRegister, AI.highlightedColor, AI.photo, AI.showHighlightedLogoList, AI.groupIds, AI.agendaItemSpeakers, AI.streamType, AI.streamCode, AI.streamPassword, AI.chatRoomId, AI.version, AI.position, AI.showHighlightedLogoDetails, AI.guid, AI.rateStart, AI.rateEnd, AI.canCancel, AI.canCancelUntil FROM AgendaItems AS AI LEFT JOIN AgendaCategories as AC ON AI.categoryId = AC.id LEFT JOIN Room AS R ON AI.roomId = R.id LEFT JOIN AgendaFavorites AS AF ON AF.idAgendaItem = AI.id WHERE filter = 1 AND AF.id != 0 " + str, null);
            // On an empty result moveToFirst fails and isAfterLast is already true, so the loop
            // body never runs.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                agendaItems.add(agendaDatabase.readAgendaItem(cursor));
                cursor.moveToNext();
            }
            cursor.close();
        }
        Iterator it = agendaItems.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            pl.elnobex.mkonferencja.model.AgendaItem item = (pl.elnobex.mkonferencja.model.AgendaItem) next;
            int minutes = reminderMinutes(encryptedPrefs.getInt2(0, "notify_time"));
            // Items whose reminder moment has passed are skipped. Example: start 10:00 with
            // notify_time 2 gives 15 minutes, so the reminder is 9:45; at 9:50 nothing is
            // scheduled, at 9:30 it is.
            if (item.startDate.getTime() - (((minutes * 60) * 1000) + 0) > System.currentTimeMillis()) {
                Intent intent = new Intent(context, (Class<?>) AlarmReceiver.class);
                MKApp app4 = MKApp.di;
                intent.putExtra("slug", (String) app4.getActiveConfig().slug);
                intent.putExtra("timeZone", timeZone);
                intent.putExtra("agendaId", item.id);
                intent.putExtra("agendaStart", (int) item.startTs);
                intent.putExtra("agendaTitle", item.title);
                intent.putExtra("type", "agenda");
                // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
                PendingIntent broadcast = PendingIntent.getBroadcast(context, item.id, intent, 201326592);
                Object systemService = context != null ? context.getSystemService("alarm") : null;
                AlarmManager alarmManager = systemService instanceof AlarmManager ? (AlarmManager) systemService : null;
                Calendar calendarInstance = Calendar.getInstance();
                calendarInstance.setTime(item.startDate);
                // Field 12 is Calendar.MINUTE, so this yields the same reminder moment the check
                // above compared against.
                calendarInstance.add(12, -minutes);
                Date time = calendarInstance.getTime();
                if (alarmManager != null) {
                    alarmManager.set(0, time.getTime(), broadcast);
                }
            }
        }
    }

    // Maps the stored notify_time index to minutes before the item starts.
    public static int reminderMinutes(int index) {
        // Any index outside 1 to 7, including 0 and negatives, gets the 5-minute default.
        switch (index) {
            case 1:
                return 10;
            case 2:
                return 15;
            case 3:
                return 20;
            case 4:
                return 25;
            case 5:
                return 30;
            case 6:
                return 45;
            case 7:
                return 60;
            default:
                return 5;
        }
    }

    /**
     * Rebuilds, for each stored item, a PendingIntent with the same request code and receiver
     * class as scheduleAlarms; extras are not part of PendingIntent matching, so this bare intent
     * matches the scheduled one.
     */
    public static void cancelAlarms(Context context) {
        if (context == null) {
            return;
        }
        MKApp app = MKApp.di;
        ArrayList<pl.elnobex.mkonferencja.model.AgendaItem> agendaItems = app.getAgendaDatabase().getAgendaItems();
        Iterator it = agendaItems.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            pl.elnobex.mkonferencja.model.AgendaItem item = (pl.elnobex.mkonferencja.model.AgendaItem) next;
            PendingIntent broadcast = PendingIntent.getBroadcast(context, item.id, new Intent(context, (Class<?>) AlarmReceiver.class), 201326592);
            Object systemService = context.getSystemService("alarm");
            AlarmManager alarmManager = systemService instanceof AlarmManager ? (AlarmManager) systemService : null;
            if (alarmManager != null) {
                alarmManager.cancel(broadcast);
            }
        }
    }
}
