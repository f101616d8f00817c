package c6;

/**
 * Interface the minifier left under this name; ViewBinder implements it, and its one member hands
 * out the value the binder holds.
 */
public interface c_2 {
    Object l();
}
