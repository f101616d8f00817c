/*
 * One-argument callback owned by a ComposeAccessibilityDelegate, with kind choosing what invoke
 * does. Kind 0 takes an AccessibilityEvent, passes it to the parent of the delegate's view, and
 * returns as a Boolean whether the parent accepted it. Any other kind takes a
 * ScrollObservationScope and runs a ScrollEventTask for it through the view's snapshot observer,
 * with the delegate's scrollObserver recording reads; it then returns Unit.
 */
package app.view;

import android.view.accessibility.AccessibilityEvent;

import kotlin.Unit;
import effects.ScrollEventTask;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AccessibilityEventLambda extends Lambda implements Function1 {
    public final int kind;

    public final ComposeAccessibilityDelegate delegate;

    public AccessibilityEventLambda(ComposeAccessibilityDelegate delegate, int kind) {
        super(1);
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                AccessibilityEvent accessibilityEvent = (AccessibilityEvent) obj;
                ComposeAccessibilityDelegate accessibilityDelegate = this.delegate;
                // The delegate's view is passed as the child, so the parent handles the event as
                // coming from that view.
                return Boolean.valueOf(accessibilityDelegate.view.getParent().requestSendAccessibilityEvent(accessibilityDelegate.view, accessibilityEvent));
            default:
                ScrollObservationScope scope = (ScrollObservationScope) obj;
                // only observe scopes that are still registered
                if (scope.allScopes.contains(scope)) {
                    ComposeAccessibilityDelegate accessibilityDelegate2 = this.delegate;
                    accessibilityDelegate2.view.getSnapshotObserver().observeReads(scope, accessibilityDelegate2.scrollObserver, new ScrollEventTask(scope, 4, accessibilityDelegate2));
                }
                return Unit.INSTANCE;
        }
    }
}
