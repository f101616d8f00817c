// com.bumptech.glide.load.engine.DecodeJob$DiskCacheProvider (Glide internal)
package d4;

public interface k_2 {
}
