// Stand-in for a library internal that only code nothing constructs reaches (the pasted SSE client plugin's configuration); only the members the project names.
package http.plugin;

public class SseConfig {
    public Object settings;
}
