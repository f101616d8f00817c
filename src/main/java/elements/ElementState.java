package elements;

import pools.Pool;

/**
 * Per-element state tied to a pool; count starts again at 0 whenever the state is reused.
 */
public class ElementState {
    public final Pool pool;
    public int count;

    public ElementState(Pool pool) {
        this.pool = pool;
    }
}
