package app.forwarding;

/** What CheckedChangeListener.pass hands a value on to. */
public interface Forwarder {
    void forward(Object value);
}
