/*
 * Holds two integer arrays built once when the class loads: flexItemAttrIds with twelve entries
 * and flexboxAttrIds with ten, each in ascending order.
 */
package flexbox;

public abstract class FlexboxAttrs {
   public static final int[] flexItemAttrIds;
   public static final int[] flexboxAttrIds;

   static {
      flexItemAttrIds = new int[]{2130968629, 2130968630, 2130968998, 2130968999, 2130969000, 2130969099, 2130969100, 2130969261, 2130969448, 2130969675, 2130969676, 2130969677};
      flexboxAttrIds = new int[]{2130969282, 2130969337, 2130969338, 2130969339, 2130969350, 2130969351, 2130969352, 2130969353, 2130969355, 2130969359};
   }
}
