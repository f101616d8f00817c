/*
 * Android IInterface with one call that takes table names and a client id; descriptor turns each
 * '$' into '.'.
 */
package app.dispatch2;

import android.os.IInterface;

public interface IMultiInstanceInvalidationService extends IInterface {
    public static final String descriptor = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');

    void broadcastInvalidation(String[] tables, int clientId);
}
