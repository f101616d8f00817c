// Stand-in for the Maps remote map fragment delegate, reached only by a kind of app.core.MultiTypeHolder that nothing constructs; only the members it names.
package mapsdelegate;

import android.os.Parcel;

public class MapFragmentDelegate {
    public Parcel obtainData() {
        throw new UnsupportedOperationException();
    }

    public void transactVoid(Parcel data, int code) throws android.os.RemoteException {
        throw new UnsupportedOperationException();
    }
}
