// com.bumptech.glide.util.pool.FactoryPools$FactoryPool (Glide internal)
package k4;

public class w_2 {
    // ZXing MinimalEncoder ResultList (same obfuscated name), read by barcode.encode.SegmentInfo
    public Object r;
}
