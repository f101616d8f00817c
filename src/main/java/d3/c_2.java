package d3;

/**
 * Interface that ViewBinder implements; its one member hands
 * out the input type the binder holds.
 */
public interface c_2 {
    Object getInputType();
}
