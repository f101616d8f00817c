/*
 * Keeps an anchor position and offset across a Parcel, writing the position first and then the
 * offset, so whatever reads it back must take them in that order.
 */
package flexbox;

import C2.ParcelCreator;

import app.keys.KeyBuilder;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState implements Parcelable {
   public int anchorOffset;
   public int anchorPosition;
   public static final Parcelable.Creator<SavedState> CREATOR = new ParcelCreator(6);

   public final int describeContents() {
      return 0;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("SavedState{mAnchorPosition=");
      builder.append(this.anchorPosition);
      builder.append(", mAnchorOffset=");
      return KeyBuilder.build(builder, this.anchorOffset, '}');
   }

   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeInt(this.anchorPosition);
      parcel.writeInt(this.anchorOffset);
   }
}
