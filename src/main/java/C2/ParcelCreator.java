/*
 * Rebuilds flexbox layout parameters and saved scroll state from a Parcel. One creator class
 * serves three Parcelable types, chosen by the kind passed at construction. createFromParcel and
 * newArray switch on the same kind, so a creator built with kind 4 only ever produces
 * FlexItemLayoutParams objects and FlexItemLayoutParams arrays. Any kind other than 4 or 5 falls
 * to the SavedState branch.
 */
package C2;

import android.os.Parcel;
import android.os.Parcelable;

import flexbox.FlexItemLayoutParams;
import flexbox.SavedState;
import flexbox.SimpleFlexItemLayoutParams;

/**
 * The Parcelable.Creator of the flexbox classes, picked by kind: 4 FlexItemLayoutParams,
 * 5 SimpleFlexItemLayoutParams, 6 SavedState. Each reads back what its writeToParcel writes.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Fixed at construction; it selects both the type that is built and the array type that is
     * returned.
     */
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 4: {
                // The zero width and height given here are placeholders; the last two reads of
                // this branch overwrite both.
                FlexItemLayoutParams params = new FlexItemLayoutParams(0, 0);
                // Parcel values carry no names, so each read must come in exactly the order the
                // matching writeToParcel wrote them. Swapping two reads silently shifts every
                // field that follows.
                params.order = parcel.readInt();
                params.flexGrow = parcel.readFloat();
                params.flexShrink = parcel.readFloat();
                params.alignSelf = parcel.readInt();
                params.flexBasisPercent = parcel.readFloat();
                params.minWidth = parcel.readInt();
                params.minHeight = parcel.readInt();
                params.maxWidth = parcel.readInt();
                params.maxHeight = parcel.readInt();
                // The boolean travels as one byte: any nonzero byte reads as true.
                params.wrapBefore = parcel.readByte() != 0;
                params.bottomMargin = parcel.readInt();
                params.leftMargin = parcel.readInt();
                params.rightMargin = parcel.readInt();
                params.topMargin = parcel.readInt();
                params.height = parcel.readInt();
                params.width = parcel.readInt();
                return params;
            }
            case 5: {
                // Same field sequence as kind 4, without the leading order value.
                SimpleFlexItemLayoutParams params = new SimpleFlexItemLayoutParams(0, 0);
                params.flexGrow = parcel.readFloat();
                params.flexShrink = parcel.readFloat();
                params.alignSelf = parcel.readInt();
                params.flexBasisPercent = parcel.readFloat();
                params.minWidth = parcel.readInt();
                params.minHeight = parcel.readInt();
                params.maxWidth = parcel.readInt();
                params.maxHeight = parcel.readInt();
                params.wrapBefore = parcel.readByte() != 0;
                params.bottomMargin = parcel.readInt();
                params.leftMargin = parcel.readInt();
                params.rightMargin = parcel.readInt();
                params.topMargin = parcel.readInt();
                params.height = parcel.readInt();
                params.width = parcel.readInt();
                return params;
            }
            default: {
                // Only the anchor position and the anchor offset are restored.
                SavedState state = new SavedState();
                state.anchorPosition = parcel.readInt();
                state.anchorOffset = parcel.readInt();
                return state;
            }
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 4:
                return new FlexItemLayoutParams[size];
            case 5:
                return new SimpleFlexItemLayoutParams[size];
            default:
                return new SavedState[size];
        }
    }
}
