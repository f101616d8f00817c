// com.bumptech.glide.util.pool.FactoryPools: object pools
package y4;

import androidx.core.util.Pools;

import com.bumptech.glide.util.pool.FactoryPools;

public final class d_2 {
    private d_2() {
    }

    // Raw: the project's factories (ViewBinder) also make objects that are not Poolable, which the
    // pool hands out and takes back as they are.
    public static Pools.Pool a(int size, FactoryPools.Factory factory) {
        return FactoryPools.threadSafe(size, factory);
    }
}
