// Value holder of a minified library (internal; only a ViewBinder kind that nothing constructs reaches it)
package C4;

public class j_2 {
    public Object r;
}
