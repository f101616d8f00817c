// Stand-in for Glide's LifecycleLifecycle, reached only by a kind of app.core.MultiTypeHolder that nothing constructs; only the members it names.
package manager;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

public class LifecycleAdapter implements Lifecycle {
    public LifecycleAdapter(androidx.lifecycle.Lifecycle lifecycle) {
    }

    @Override
    public void addListener(LifecycleListener listener) {
    }

    @Override
    public void removeListener(LifecycleListener listener) {
    }
}
