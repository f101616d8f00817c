// com.bumptech.glide.util.pool.FactoryPools$FactoryPool (Glide internal)
package k4;

public class w_2 {
    // ZXing MinimalEncoder ResultList (same obfuscated name), read by barcode.encode.SegmentInfo
    public Object r;
    // A node of the project's linked deque (app.gradient.TypedHolder): X toward the head, Y toward the tail.
    public Object X;
    public Object Y;

    public w_2() {
    }

    public w_2(int a0, boolean a1) {
    }

    public Object j() {
        throw new UnsupportedOperationException();
    }

    public void h(Object a0) {
        throw new UnsupportedOperationException();
    }
}
