/*
 * At class initialization, scans Throwable's public methods for the first whose name passes h.a
 * against "addSuppressed" and whose single parameter type passes h.a against Throwable.class, and
 * stores that method in addSuppressedMethod.
 */
package app.compat;

import java.lang.reflect.Method;

import u9.h;

public abstract class ThrowableSuppression {

    /**
     * Null when no method passed both checks, so any caller must test it before invoking.
     */
    public static final Method addSuppressedMethod;

    static {
        Method m;
        Method[] methods = Throwable.class.getMethods();
        h.b(methods);
        int length = methods.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                m = null;
                break;
            }
            m = methods[i];
            if (h.a(m.getName(), "addSuppressed")) {
                Class<?>[] parameterTypes = m.getParameterTypes();
                h.d(parameterTypes, "getParameterTypes(...)");
                if (h.a(parameterTypes.length == 1 ? parameterTypes[0] : null, Throwable.class)) {
                    break;
                }
            }
            i++;
        }
        addSuppressedMethod = m;
        // The getSuppressed lookup does not affect any result.
        for (Method m2 : methods) {
            if (h.a(m2.getName(), "getSuppressed")) {
                break;
            }
        }
    }
}
