// com.bumptech.glide.load.engine.Engine$EngineJobFactory fields (Glide internal; only a ViewBinder kind that nothing constructs reaches it)
package B6;

public class e_2 {
    public Object c;
    public Object r;
    public Object X;
    public Object Y;
    public Object Z;
    public Object A1;
    public Object id;
}
