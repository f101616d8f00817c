// com.bumptech.glide.load.engine.executor.GlideExecutor (Glide internal)
package g4;

public class d_2 {
}
