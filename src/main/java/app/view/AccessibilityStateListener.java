/*
 * Keeps the delegate's enabledServices list in step with the system accessibility switch,
 * refreshing it on every state change.
 */
package app.view;

import android.view.accessibility.AccessibilityManager;

import kotlin.collections.EmptyList;

public final class AccessibilityStateListener implements AccessibilityManager.AccessibilityStateChangeListener {
    public final ComposeAccessibilityDelegate delegate;

    public AccessibilityStateListener(ComposeAccessibilityDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onAccessibilityStateChanged(boolean enabled) {
        ComposeAccessibilityDelegate accessibilityDelegate = this.delegate;
        // When enabled, -1 sets every bit of the feedback-type mask, so enabled services of all
        // feedback types are listed. When disabled, the list becomes the empty list and no query
        // is made.
        accessibilityDelegate.enabledServices = enabled ? accessibilityDelegate.accessibilityManager.getEnabledAccessibilityServiceList(-1) : EmptyList.INSTANCE;
    }
}
