package app.database;

/**
 * A statistics event: the Room entity of the Event table of the log database (the column order is
 * the one EntityInsertAdapter binds; id 0 lets the database assign one).
 */
public class Event {
    public int id;
    public int sessionId;
    public int createdAt;
    public int module;
    public int eventType;
    public int eventDetail;
    public int eventId;
    public String conferenceGroup;
    public String conference;
    public String deviceCode;
    public String systemVersion;
    public String appVersion;
    public int deviceType;
}
