/*
 * Holds mutable state for one layout pass: space left, position, flex line, offsets, last scroll
 * delta, layout direction, and recycling and right-to-left flags, with a toString that prints most
 * of them for debugging.
 */
package flexbox;

import app.keys.KeyBuilder;

public final class LayoutState {
   public int availableSpace;
   public int flexLinePosition;
   public boolean isRecycling;
   public boolean isRtl;
   public int lastScrollDelta;
   public int layoutDirection;
   public int offset;
   public int position;
   public int scrollingOffset;

   public final String toString() {
      StringBuilder builder = new StringBuilder("LayoutState{mAvailable=");
      builder.append(this.availableSpace);
      builder.append(", mFlexLinePosition=");
      builder.append(this.flexLinePosition);
      builder.append(", mPosition=");
      builder.append(this.position);
      builder.append(", mOffset=");
      builder.append(this.offset);
      builder.append(", mScrollingOffset=");
      builder.append(this.scrollingOffset);
      builder.append(", mLastScrollDelta=");
      builder.append(this.lastScrollDelta);
      builder.append(", mItemDirection=");
      // Item direction has no field, so it always prints as 1.
      builder.append(1);
      builder.append(", mLayoutDirection=");
      return KeyBuilder.build(builder, this.layoutDirection, '}');
   }
}
