// Stand-in for an internal of pasted code that only code nothing constructs reaches; only the members the project names (kept here, not in stubs/, as it names app.util2.DialogUtils).
package app.holder;

public class ChannelHolder {
    public app.util2.DialogUtils dialogUtils;
}
