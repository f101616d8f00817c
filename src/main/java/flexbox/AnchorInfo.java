/*
 * Keeps the anchor of one layout pass for a FlexboxLayoutManager: an item position, flex line,
 * coordinate and whether layout runs from the end. reset clears the anchor and picks layoutFromEnd
 * from the manager's fields. assignCoordinate reads that flag to choose which manager value
 * becomes the coordinate, so the flag reset sets decides which branch assignCoordinate takes.
 */
package flexbox;

import flexbox.internal.FlexboxLayoutManager;

public final class AnchorInfo {
   public boolean assignedFromSavedState;
   public int coordinate;
   public int flexLinePosition;
   public final FlexboxLayoutManager layoutManager;
   public boolean layoutFromEnd;
   public int perpendicularCoordinate;
   public int position;
   public boolean valid;

   public AnchorInfo(FlexboxLayoutManager layoutManager) {
      this.layoutManager = layoutManager;
      // perpendicularCoordinate is set only here; reset leaves it unchanged.
      this.perpendicularCoordinate = 0;
   }

   public static void assignCoordinate(AnchorInfo anchorInfo) {
      FlexboxLayoutManager manager = anchorInfo.layoutManager;
      // Both branches give gi.i() when layoutFromEnd is set and differ only otherwise, where this
      // branch measures from Sh: e.g. Sh 1000 and gi.m() 40 give 960 instead of 40.
      if (!manager.j() && manager.Yh) {
         int coordinate;
         if (anchorInfo.layoutFromEnd) {
            coordinate = manager.gi.i();
         } else {
            coordinate = manager.Sh - manager.gi.m();
         }

         anchorInfo.coordinate = coordinate;
      } else {
         int coordinate;
         if (anchorInfo.layoutFromEnd) {
            coordinate = manager.gi.i();
         } else {
            coordinate = manager.gi.m();
         }

         anchorInfo.coordinate = coordinate;
      }
   }

   public static void reset(AnchorInfo anchorInfo) {
      // Positions of -1 and a coordinate of Integer.MIN_VALUE mark the anchor as unset.
      anchorInfo.position = -1;
      anchorInfo.flexLinePosition = -1;
      anchorInfo.coordinate = Integer.MIN_VALUE;
      anchorInfo.valid = false;
      anchorInfo.assignedFromSavedState = false;
      FlexboxLayoutManager manager = anchorInfo.layoutManager;
      boolean horizontal = manager.j();
      // Both flags start true and are cleared when their test fails; with Vh nonzero,
      // layoutFromEnd is true only for Vh 2 whatever j() returns, and with Vh 0 it depends on Uh.
      boolean fromEndByWrap = true;
      boolean fromEndByDirection = true;
      if (!horizontal) {
         int wrapMode = manager.Vh;
         if (wrapMode == 0) {
            if (manager.Uh != 3) {
               fromEndByDirection = false;
            }

            anchorInfo.layoutFromEnd = fromEndByDirection;
         } else {
            if (wrapMode != 2) {
               fromEndByWrap = false;
            }

            anchorInfo.layoutFromEnd = fromEndByWrap;
         }
      } else {
         int wrapMode = manager.Vh;
         // With j() true and Vh 0, Uh 1 gives layoutFromEnd true and any other Uh gives false; the
         // branch above tests for Uh 3 instead.
         if (wrapMode == 0) {
            if (manager.Uh != 1) {
               fromEndByDirection = false;
            }

            anchorInfo.layoutFromEnd = fromEndByDirection;
         } else {
            if (wrapMode != 2) {
               fromEndByWrap = false;
            }

            anchorInfo.layoutFromEnd = fromEndByWrap;
         }
      }
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("AnchorInfo{mPosition=");
      builder.append(this.position);
      builder.append(", mFlexLinePosition=");
      builder.append(this.flexLinePosition);
      builder.append(", mCoordinate=");
      builder.append(this.coordinate);
      builder.append(", mPerpendicularCoordinate=");
      builder.append(this.perpendicularCoordinate);
      builder.append(", mLayoutFromEnd=");
      builder.append(this.layoutFromEnd);
      builder.append(", mValid=");
      builder.append(this.valid);
      builder.append(", mAssignedFromSavedState=");
      builder.append(this.assignedFromSavedState);
      builder.append('}');
      return builder.toString();
   }
}
