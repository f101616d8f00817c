/*
 * Parcelable.ClassLoaderCreator for the drawer's SavedState. When the framework has a class loader
 * it calls the two-argument createFromParcel, which passes that loader through; the one-argument
 * form passes null instead.
 */
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import app.drawer.SavedState;

/** Kind 11: rebuilds the drawer's SavedState from a parcel. */
public final class StateCreator implements Parcelable.ClassLoaderCreator<SavedState> {
    public final int kind;

    public StateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public SavedState createFromParcel(Parcel source, ClassLoader loader) {
        return new SavedState(source, loader);
    }

    @Override
    public SavedState createFromParcel(Parcel source) {
        return new SavedState(source, null);
    }

    @Override
    public SavedState[] newArray(int size) {
        return new SavedState[size];
    }
}
