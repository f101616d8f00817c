// Stand-in for a library internal that only a DeferredTask kind nothing constructs reaches (core TraceCompat); only the members the project names.
package trace;

import java.lang.reflect.Method;

public final class TraceSupport {
    public static Method traceMethod;

    private TraceSupport() {
    }
}
