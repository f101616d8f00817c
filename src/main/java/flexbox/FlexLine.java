/*
 * Records one line of a flex layout: its item indexes and count, flex totals, main-axis span and
 * the box its views cover. The box starts inverted, left and top at Integer.MAX_VALUE and right
 * and bottom at Integer.MIN_VALUE, so the first extendBounds call sets it to that view's box.
 */
package flexbox;

import android.view.View;

import java.util.ArrayList;

public final class FlexLine {
   public int bottom;
   public int crossSize;
   public int crossSizeSum;
   public int firstIndex;
   public boolean hasWrapped;
   public int itemCount;
   public final ArrayList items;
   public int lastIndex;
   public int left;
   public boolean isLastLine;
   public int maxBaseline;
   public int mainStart;
   public int mainEnd;
   public int right;
   public int top;
   public float totalFlexGrow;
   public float totalFlexShrink;
   public int unusedMainSpace;

   public FlexLine() {
      this.left = Integer.MAX_VALUE;
      this.top = Integer.MAX_VALUE;
      this.right = Integer.MIN_VALUE;
      this.bottom = Integer.MIN_VALUE;
      this.items = new ArrayList();
   }

   /**
    * E.g. mainStart 20 and mainEnd 120 give 100.
    */
   public final int getMainSize() {
      return this.mainEnd - this.mainStart;
   }

   // Grows the line's bounds to cover the view, its margins and the given insets.
   public final void extendBounds(View view, int leftInset, int topInset, int rightInset, int bottomInset) {
      // The view's layout params must implement FlexItem or the cast throws.
      FlexItem item = (FlexItem)view.getLayoutParams();
      // E.g. left 50, left margin 8 and inset 2 give 40, kept only if smaller than the current
      // left.
      this.left = Math.min(this.left, view.getLeft() - item.getMarginLeft() - leftInset);
      this.top = Math.min(this.top, view.getTop() - item.getMarginTop() - topInset);
      this.right = Math.max(this.right, view.getRight() + item.getMarginRight() + rightInset);
      this.bottom = Math.max(this.bottom, view.getBottom() + item.getMarginBottom() + bottomInset);
   }
}
