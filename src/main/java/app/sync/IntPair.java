/*
 * Holds an immutable pair of ints plus a mutable kind tag: the byte form leaves kind at 0, the
 * two-int form sets 2, and the third form sets y.
 */
package app.sync;

public final class IntPair {
    public int kind;
    public final int first;
    public final int last;

    public IntPair(int a, int b, byte dummy) {
        this.first = a;
        this.last = b;
    }

    public IntPair(int a, int b) {
        this(a, b, (byte) 0);
        kind = 2;
    }

    // kind 1 gives the pair (5, 6), any other kind (4, 5)
    public IntPair(WallChatSync sync, int y) {
        this(y == 1 ? 5 : 4, y == 1 ? 6 : 5, (byte) 0);
        kind = y;
    }
}
