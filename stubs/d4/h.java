// com.bumptech.glide.load.engine.DecodeJob (Glide internal; only a ViewBinder kind that nothing constructs reaches it)
package d4;

public class h {
    public h(k_2 diskCacheProvider, k4.w_2 pool) {
    }

    public void a(Object a0, Object a1, Object a2, Object a3, Object a4) {
        throw new UnsupportedOperationException();
    }

    public void c(Object a0, Object a1, Object a2, Object a3) {
        throw new UnsupportedOperationException();
    }

    public void l(int a0) {
        throw new UnsupportedOperationException();
    }
}
