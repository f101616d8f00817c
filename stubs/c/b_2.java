// androidx.activity.contextaware.OnContextAvailableListener: implemented by the project's ToolbarDelegate
package c;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public interface b_2 extends OnContextAvailableListener {
    void a(Context context);

    /**
     * Abstract in androidx; here it forwards to a.
     */
    @Override
    default void onContextAvailable(Context context) {
        a(context);
    }
}
