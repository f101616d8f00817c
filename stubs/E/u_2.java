// com.bumptech.glide.load.engine.Engine$DecodeJobFactory fields (Glide internal; only a ViewBinder kind that nothing constructs reaches it)
package E;

public class u_2 {
    public Object X;
    public Object Y;
}
