// com.bumptech.glide.load.engine.EngineJob (Glide internal; only a ViewBinder kind that nothing constructs reaches it)
package d4;

public class p {
    public p(g4.d_2 diskCacheExecutor, g4.d_2 sourceExecutor, g4.d_2 sourceUnlimitedExecutor, g4.d_2 animationExecutor,
            l_2 engineJobListener, l_2 resourceListener, k4.w_2 pool) {
    }
}
