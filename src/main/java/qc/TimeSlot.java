package qc;

/**
 * A selected slot of the meeting time grid, by its start (seconds).
 */
public class TimeSlot {
    public int timestamp;
}
