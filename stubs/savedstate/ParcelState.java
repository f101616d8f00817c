// Stands for androidx.customview.view.AbsSavedState (the base of the drawer's saved state).
package savedstate;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public abstract class ParcelState extends AbsSavedState {
    protected ParcelState(Parcelable superState) {
        super(superState);
    }

    protected ParcelState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
