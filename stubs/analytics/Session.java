// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package analytics;

public class Session {
    public Object appVersion;
    public Object conference;
    public Object conferenceGroup;
    public Object deviceCode;
    public Object deviceType;
    public Object end;
    public Object ended;
    public Object id;
    public Object sent;
    public Object start;
    public Object systemVersion;
}
