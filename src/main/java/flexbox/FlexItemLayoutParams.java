/*
 * Carries a child's flex settings as public fields on top of margin-aware ViewGroup layout
 * parameters, answers FlexItem from them and the inherited margins and size, and writes all of it
 * to a Parcel. Each constructor only defers to the superclass, so the flex fields start at zero,
 * flexGrow and flexShrink included, and wrapBefore at false.
 */
package flexbox;

import C2.ParcelCreator;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class FlexItemLayoutParams extends ViewGroup.MarginLayoutParams implements FlexItem {
   public int alignSelf;
   public int order;
   public float flexBasisPercent;
   public float flexGrow;
   public float flexShrink;
   public int maxHeight;
   public int maxWidth;
   public int minHeight;
   public int minWidth;
   public boolean wrapBefore;
   public static final Parcelable.Creator<FlexItemLayoutParams> CREATOR = new ParcelCreator(4);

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

   /**
    * Zero means the parcel holds no file descriptors.
    */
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

   public final int getOrder() {
      return this.order;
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
    * Writes a fixed order any reader must follow: order, grow, shrink, alignSelf, basis percent,
    * min width, min height, max width, max height, the wrap byte, then margins as bottom, left,
    * right, top, and last height and width.
    */
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeInt(this.order);
      parcel.writeFloat(this.flexGrow);
      parcel.writeFloat(this.flexShrink);
      parcel.writeInt(this.alignSelf);
      parcel.writeFloat(this.flexBasisPercent);
      parcel.writeInt(this.minWidth);
      parcel.writeInt(this.minHeight);
      parcel.writeInt(this.maxWidth);
      parcel.writeInt(this.maxHeight);
      // wrapBefore travels as one byte, 1 for true and 0 for false.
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

   public FlexItemLayoutParams(int width, int height) {
      super(width, height);
   }

   /**
    * Width, height and margins come from the attribute set; no flex field is read here.
    */
   public FlexItemLayoutParams(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   /**
    * Copies only width and height; margins start at zero.
    */
   public FlexItemLayoutParams(ViewGroup.LayoutParams source) {
      super(source);
   }

   /**
    * Copies width, height and margins but no flex settings, even when the source is another
    * FlexItemLayoutParams.
    */
   public FlexItemLayoutParams(ViewGroup.MarginLayoutParams source) {
      super(source);
   }
}
