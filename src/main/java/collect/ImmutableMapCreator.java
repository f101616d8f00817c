package collect;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Builds an unmodifiable map of size entries from an array holding key, value, key, value... */
public final class ImmutableMapCreator {
    private ImmutableMapCreator() {
    }

    public static Map<Object, Object> create(int size, Object[] alternatingKeysAndValues, Object builder) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < size; i++) {
            map.put(alternatingKeysAndValues[2 * i], alternatingKeysAndValues[2 * i + 1]);
        }
        return Collections.unmodifiableMap(map);
    }
}
