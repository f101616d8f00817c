package app.database;

/**
 * A statistics session: the Room entity of the Session table of the log database (the column
 * order is the one EntityInsertAdapter binds; id 0 lets the database assign one). start and end
 * are epoch seconds; ended marks a closed session, sent one already reported.
 */
public class Session {
    public int id;
    public int start;
    public int end;
    public String conferenceGroup;
    public String conference;
    public String deviceCode;
    public String systemVersion;
    public String appVersion;
    public int deviceType;
    public boolean ended;
    public boolean sent;
}
