// Stand-in for a library internal that only a DeferredTask kind nothing constructs reaches (media3 NetworkTypeObserver's update task); only the members the project names.
package media;

import java.lang.ref.WeakReference;

public abstract class NetworkTypeTask {
    public WeakReference listenerRef;
    public Observer observer;

    public interface Observer {
        int getNetworkType();
    }
}
