// com.google.android.gms.maps.OnMapReadyCallback: implemented by the project's MapReadyCallback
package l5;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

/**
 * Unlike the Maps interface's abstract onMapReady, this default forwards to b.
 */
public interface c_2 extends OnMapReadyCallback {
    void b(GoogleMap googleMap);

    @Override
    default void onMapReady(GoogleMap googleMap) {
        b(googleMap);
    }
}
