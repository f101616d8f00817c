/*
 * Refreshes the delegate's enabledServices whenever touch exploration is switched on or off.
 */
package app.view;

import android.view.accessibility.AccessibilityManager;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final ComposeAccessibilityDelegate delegate;

    public TouchExplorationListener(ComposeAccessibilityDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        ComposeAccessibilityDelegate accessibilityDelegate = this.delegate;
        // The flag is ignored, so the full list is queried in both cases, unlike the accessibility
        // state listener.
        accessibilityDelegate.enabledServices = accessibilityDelegate.accessibilityManager.getEnabledAccessibilityServiceList(-1);
    }
}
