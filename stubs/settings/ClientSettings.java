// Stand-in for a Play services API client's settings, reached only by a kind of app.core.MultiTypeHolder that nothing constructs; only the members it names.
package settings;

public class ClientSettings {
    public static ClientSettings DEFAULT;
}
