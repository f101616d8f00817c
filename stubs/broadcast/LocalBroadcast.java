// Stands for androidx.localbroadcastmanager.content.LocalBroadcastManager (static access to the app's one manager).
package broadcast;

import android.content.Context;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class LocalBroadcast {

    private LocalBroadcast() {
    }

    public static LocalBroadcastManager getInstance(Context context) {
        return LocalBroadcastManager.getInstance(context);
    }
}
