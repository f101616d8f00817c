// com.bumptech.glide.util.pool.FactoryPools.Factory: implemented by the project's ViewBinder
package y4;

import com.bumptech.glide.util.pool.FactoryPools;

public interface a_2 extends FactoryPools.Factory<Object> {
}
