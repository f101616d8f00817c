// Stand-in for a library internal that only code nothing constructs reaches (Compose's AndroidComposeViewAccessibilityDelegateCompat); only the members the project names.
package app.view;

import android.view.accessibility.AccessibilityManager;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public abstract class ComposeAccessibilityDelegate {
    public ComposeHostView view;
    public AccessibilityManager accessibilityManager;
    public List enabledServices;
    public Function1 scrollObserver;
    public boolean checkingForSemanticsChanges;

    public abstract void checkForSemanticsChanges();

    public abstract Object boundsUpdatesEventLoop(Continuation continuation);
}
