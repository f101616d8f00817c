package app.pool;

/**
 * A reusable entry of a small object pool; index is -1 while it is not placed.
 */
public class PoolItem {
    public int index;
}
