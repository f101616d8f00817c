package d3;

/**
 * Interface the minifier left under this name; ViewBinder implements it, and its one member hands
 * out the input type the binder holds.
 */
public interface c_2 {
    Object getInputType();
}
