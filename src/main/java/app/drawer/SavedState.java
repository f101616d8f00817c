/*
 * Saved view state that stores five ints after the superclass state.
 */
package app.drawer;

import android.os.Parcel;
import android.os.Parcelable;

import creators.StateCreator;

import savedstate.ParcelState;

public final class SavedState extends ParcelState {
    public static final Parcelable.Creator<SavedState> CREATOR = new StateCreator(11);
    public int lockModeLeft;
    public int lockModeRight;
    public int lockModeStart;
    public int primaryState = 0;
    public int secondaryState;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // The read order must match writeToParcel exactly: primary, secondary, left, start, right;
        // start sits between left and right here, unlike the field order.
        this.primaryState = parcel.readInt();
        this.secondaryState = parcel.readInt();
        this.lockModeLeft = parcel.readInt();
        this.lockModeStart = parcel.readInt();
        this.lockModeRight = parcel.readInt();
    }

    /**
     * Wraps an existing super state; primaryState and the other four fields start at 0.
     */
    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.primaryState);
        parcel.writeInt(this.secondaryState);
        parcel.writeInt(this.lockModeLeft);
        parcel.writeInt(this.lockModeStart);
        parcel.writeInt(this.lockModeRight);
    }
}
