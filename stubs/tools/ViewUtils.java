// Stand-in for a library internal that only a DeferredTask kind nothing constructs reaches (core TraceCompat.beginSection); only the members the project names.
package tools;

import android.os.Trace;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static void beginTraceSection(String name) {
        Trace.beginSection(name);
    }
}
