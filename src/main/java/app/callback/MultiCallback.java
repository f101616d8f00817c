package app.callback;

/** The node memory of the k-d tree that DataCallback.buildTree builds: hands out new nodes. */
public final class MultiCallback {
    public fb.a_2 createNode() {
        return new fb.a_2();
    }
}
