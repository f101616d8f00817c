// Stand-in for Glide's listener that drops a lifecycle's request manager, reached only by a kind of app.core.MultiTypeHolder that nothing constructs; only the members it names.
package manager;

import com.bumptech.glide.manager.LifecycleListener;

public class LifecycleWatcher implements LifecycleListener {
    public LifecycleWatcher(Object owner, androidx.lifecycle.Lifecycle lifecycle) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
