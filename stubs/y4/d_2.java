// com.bumptech.glide.util.pool.FactoryPools: object pools
package y4;

import androidx.core.util.Pools;

import com.bumptech.glide.util.pool.FactoryPools;

public final class d_2 {
    private d_2() {
    }

    public static <T extends FactoryPools.Poolable> Pools.Pool<T> a(int size, FactoryPools.Factory<T> factory) {
        return FactoryPools.threadSafe(size, factory);
    }
}
