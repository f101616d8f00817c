// Stands for dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl (hilt-android 2.56.2): clear() tells the retained lifecycle's listeners it ended.
package viewmodels;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

public final class ComponentCleaner {
    public final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    public void clear() {
        lifecycle.dispatchOnCleared();
    }
}
