/*
 * Pairs an order value with an index and sorts by order, breaking ties by index so equal orders
 * keep index order; e.g. order 2 index 0 sorts after order 1 index 5.
 */
package flexbox;

import app.keys.KeyBuilder;

public final class ItemOrder implements Comparable {
   public int index;
   public int order;

   public final int compareTo(Object object) {
      ItemOrder other = (ItemOrder)object;
      int thisOrder = this.order;
      int otherOrder = other.order;
      return thisOrder != otherOrder ? thisOrder - otherOrder : this.index - other.index;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("Order{order=");
      builder.append(this.order);
      builder.append(", index=");
      return KeyBuilder.build(builder, this.index, '}');
   }
}
