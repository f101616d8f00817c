/*
 * Reads the debug.layout system property by reflection on android.os.SystemProperties, keeping the
 * class and its getBoolean method in static fields of ComposeHostView so later calls reuse them.
 */
package app.view;

import java.lang.reflect.Method;

import input.InputConfig;
import ui.UiElement;

public final class LayoutDebugFlags implements UiElement, InputConfig, PlatformConfig, TouchTargetConfig, PlatformDefaults {
    public static final DebugFlagsHolder INSTANCE = new DebugFlagsHolder();

    public static final boolean isDebugLayoutEnabled() {
        Class cachedClass = ComposeHostView.systemPropertiesClass;
        try {
            // SystemProperties.getBoolean is looked up once by reflection and cached
            if (ComposeHostView.systemPropertiesClass == null) {
                // If the class is found but getDeclaredMethod throws, the class stays stored and
                // the method stays null. Later calls then skip the lookup and return false.
                ComposeHostView.getBooleanMethod = (ComposeHostView.systemPropertiesClass = Class.forName("android.os.SystemProperties"))
                        .getDeclaredMethod("getBoolean", String.class, boolean.class);
            }
            Method getBooleanMethod = ComposeHostView.getBooleanMethod;
            Boolean enabled = null;
            Object value;
            if (getBooleanMethod != null) {
                value = getBooleanMethod.invoke(null, "debug.layout", Boolean.FALSE);
            } else {
                value = null;
            }
            if (value instanceof Boolean) {
                enabled = (Boolean) value;
            }
            if (enabled != null) {
                return enabled;
            }
        } catch (Exception e) {
        }
        // Any reflection failure, a missing method or a non-Boolean result ends here as false.
        return false;
    }
}
