package app.meeting.storage;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * What the time slots screen shows: the user's own meetings, or slots to pick for a new meeting.
 * The "TIME_SLOTS_MODE" extra is an index into ENTRIES.
 */
public enum TimeSlotsMode {
    UserMode,
    NewMeetingMode;

    public static final List<TimeSlotsMode> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));
}
