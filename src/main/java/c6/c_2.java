package c6;

/**
 * Interface that ViewBinder implements; its one member hands
 * out the value the binder holds.
 */
public interface c_2 {
    Object l();
}
