// com.bumptech.glide.load.engine.DecodeJob (Glide internal; only a ViewBinder kind that nothing constructs reaches it)
package d4;

public class h {
    public h(k_2 diskCacheProvider, k4.w_2 pool) {
    }
}
