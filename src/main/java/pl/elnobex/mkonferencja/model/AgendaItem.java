/*
 * A plain Serializable bean for one agenda item, with public fields mostly read and written
 * directly. The few methods derive values from those fields: the seat count and fullness from
 * amountLimit and usedCounter, the duration from the two timestamps, and the label from title.
 * Every field travels with the object when it is put into an intent.
 */
package pl.elnobex.mkonferencja.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import app.model.AgendaItemRoom;
import app.model.ItemBadge;

/**
 * One agenda item as ConferenceSync.parseAgendaItem reads it from agenda-update.json, plus the
 * values the agenda screens fill in for display. Passed as the "tag_agenda_item" extra.
 */
public class AgendaItem implements Serializable {
    public int id;
    public int categoryId;
    public int roomId;
    public String additionalSpeakers;
    public String agendaItemSpeakers;
    public String title;
    public String description;
    /**
     * getDurationSeconds subtracts these directly, so both must be in the same unit.
     */
    public long startTs;
    public long endTs;
    public boolean ratable;
    public boolean showRate;
    public boolean askable;
    public boolean hideDates;
    public double latitude;
    public double longitude;
    public boolean highlighted;
    /**
     * A limit of 0 or less counts as no limit in isFull.
     */
    public int amountLimit;
    public int amountLimitPerRegister;
    public int usedCounter;
    public boolean canRegister;
    public String participants;
    public String groupIds;
    public String photo;
    public boolean showHighlightedLogoList;
    public boolean showHighlightedLogoDetails;
    public int highlightColor;
    public int stream;
    public String streamCode;
    public String streamPassword;
    public int chatRoomId;
    public String guid;
    public int rateFrom;
    public int rateTo;
    public boolean canCancel;
    public int canCancelUntil;
    public String status;
    public int position;
    public int version;
    public Date startDate;
    public String startTime;
    public String address;
    public ItemBadge badge;
    public app.model.AgendaCategory category;
    public boolean requiresApproval;
    public ArrayList<AgendaItemRoom> rooms;
    public String speakerNames;
    public String labelSuffix;
    public String fullLabel;
    public boolean isMyItem;
    public boolean selected;
    public boolean registered;
    public Date endDate;
    public String color;
    public String statusText;
    public boolean isPast;
    public boolean isLocked;
    public boolean isHidden;

    /**
     * Only title is returned; labelSuffix and fullLabel are not used here.
     */
    public String getLabel() {
        return this.title;
    }

    /** Seats still free: the limit less the seats taken. */
    public int getFreeSeats() {
        // For example, limit 50 with 48 used gives 2. With no limit (0) and 3 used, it gives -3,
        // which is why isFull checks the limit first.
        return this.amountLimit - this.usedCounter;
    }

    /** A limited item with no seat left. */
    public boolean isFull() {
        // A limit of 0 is never full. A limit of 20 with 20 used gives 0 free and is full, and 21
        // used gives -1 and is also full.
        return this.amountLimit > 0 && getFreeSeats() <= 0;
    }

    public int getDurationSeconds() {
        // The difference is cast to int after subtracting the longs. An end before the start gives
        // a negative value.
        return (int) (this.endTs - this.startTs);
    }
}
