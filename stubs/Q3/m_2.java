// Type of a minified library (internal; only a ViewBinder kind that nothing constructs reaches it)
package Q3;

public interface m_2 {
}
