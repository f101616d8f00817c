// Stand-in for a library internal that only code nothing constructs reaches (Compose's AndroidComposeView); only the members the project names.
package app.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ComposeHostView extends ViewGroup {
    public MotionEvent previousMotionEvent;
    public long relayoutTime;
    public Runnable resendMotionEventRunnable;
    public static Class systemPropertiesClass;
    public static java.lang.reflect.Method getBooleanMethod;

    public ComposeHostView(Context context) {
        super(context);
    }

    /**
     * Declared abstract here, so nothing is laid out, while Compose's AndroidComposeView
     * implements measureAndLayout itself.
     */
    public abstract void measureAndLayout(boolean sendPointerUpdate);

    public abstract SnapshotObserver getSnapshotObserver();

    public static Object computeValue(ComposeHostView view) {
        return null;
    }

    public interface SnapshotObserver {
        void observeReads(Object scope, Function1 onValueChanged, Function0 block);
    }
}
