/*
 * Keeps a final reference to a maps activity, set in the constructor.
 */
package app.ui2;

import pl.elnobex.mkonferencja.activities.MapsActivity;

public final class MapHolder {
    public final MapsActivity activity;

    public MapHolder(MapsActivity activity) {
        this.activity = activity;
    }
}
