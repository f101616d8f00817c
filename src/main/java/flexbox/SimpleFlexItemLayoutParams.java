/*
 * Carries a child's flex settings on top of BaseLayoutParams and answers FlexItem from them and
 * the inherited margins and size, like FlexItemLayoutParams but with no order field. Both
 * constructors only defer to the base class, so grow, shrink and the other flex numbers start at
 * zero and wrapBefore at false.
 */
package flexbox;

import C2.BaseLayoutParams;
import C2.ParcelCreator;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

public final class SimpleFlexItemLayoutParams extends BaseLayoutParams implements FlexItem {
   public int alignSelf;
   public float flexBasisPercent;
   public float flexGrow;
   public float flexShrink;
   public int maxHeight;
   public int maxWidth;
   public int minHeight;
   public int minWidth;
   public boolean wrapBefore;
   public static final Parcelable.Creator<SimpleFlexItemLayoutParams> CREATOR = new ParcelCreator(5);

   public final int getAlignSelf() {
      return this.alignSelf;
   }

   public final float getFlexShrink() {
      return this.flexShrink;
   }

   public final int getMinWidth() {
      return this.minWidth;
   }

   public final void setMinWidth(int minWidth) {
      this.minWidth = minWidth;
   }

   public final int describeContents() {
      return 0;
   }

   public final int getMarginBottom() {
      return this.bottomMargin;
   }

   public final int getMarginLeft() {
      return this.leftMargin;
   }

   public final int getMarginTop() {
      return this.topMargin;
   }

   public final int getHeight() {
      return this.height;
   }

   /**
    * With no order field, every item reports the same order, 1.
    */
   public final int getOrder() {
      return 1;
   }

   public final int getWidth() {
      return this.width;
   }

   public final void setMinHeight(int minHeight) {
      this.minHeight = minHeight;
   }

   public final float getFlexGrow() {
      return this.flexGrow;
   }

   public final float getFlexBasisPercent() {
      return this.flexBasisPercent;
   }

   public final int getMarginRight() {
      return this.rightMargin;
   }

   public final int getMinHeight() {
      return this.minHeight;
   }

   public final boolean isWrapBefore() {
      return this.wrapBefore;
   }

   public final int getMaxHeight() {
      return this.maxHeight;
   }

   public final int getMaxWidth() {
      return this.maxWidth;
   }

   /**
    * Same layout as FlexItemLayoutParams minus the leading order: grow, shrink, alignSelf, basis
    * percent, min and max sizes, wrap byte, margins bottom, left, right, top, then height and
    * width; a reader must match it exactly, and the two layouts cannot be swapped.
    */
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeFloat(this.flexGrow);
      parcel.writeFloat(this.flexShrink);
      parcel.writeInt(this.alignSelf);
      parcel.writeFloat(this.flexBasisPercent);
      parcel.writeInt(this.minWidth);
      parcel.writeInt(this.minHeight);
      parcel.writeInt(this.maxWidth);
      parcel.writeInt(this.maxHeight);
      // wrapBefore goes out as 1 or 0 in a single byte.
      byte wrapByte;
      if (this.wrapBefore) {
         wrapByte = 1;
      } else {
         wrapByte = 0;
      }

      parcel.writeByte(wrapByte);
      parcel.writeInt(this.bottomMargin);
      parcel.writeInt(this.leftMargin);
      parcel.writeInt(this.rightMargin);
      parcel.writeInt(this.topMargin);
      parcel.writeInt(this.height);
      parcel.writeInt(this.width);
   }

   public SimpleFlexItemLayoutParams(int width, int height) {
      super(width, height);
   }

   /**
    * No flex setting is read from the attribute set here.
    */
   public SimpleFlexItemLayoutParams(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
