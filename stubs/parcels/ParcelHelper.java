// Stand-in for the Play services parcel helper, reached only by a kind of app.core.MultiTypeHolder that nothing constructs; only the members it names.
package parcels;

import android.os.Parcel;

public final class ParcelHelper {
    public static void writeBinder(Parcel parcel, Object binder) {
        throw new UnsupportedOperationException();
    }
}
