package keys;

import java.util.AbstractMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A map keyed by view-model classes over one keyed by their class names (as Hilt keeps its
 * view-model keys): a class is found when its name is a key.
 */
public final class ViewModelKeyMap extends AbstractMap<Class<?>, Object> {
    public final Map<?, ?> byName;
    public final int kind;

    public ViewModelKeyMap(Map<?, ?> byName, int kind) {
        this.byName = byName;
        this.kind = kind;
    }

    @Override
    public boolean containsKey(Object key) {
        return key instanceof Class && byName.containsKey(((Class<?>) key).getName());
    }

    @Override
    public Object get(Object key) {
        return key instanceof Class ? byName.get(((Class<?>) key).getName()) : null;
    }

    @Override
    public Set<Entry<Class<?>, Object>> entrySet() {
        Set<Entry<Class<?>, Object>> entries = new HashSet<>();
        for (Map.Entry<?, ?> entry : byName.entrySet()) {
            try {
                entries.add(new SimpleImmutableEntry<>(Class.forName(String.valueOf(entry.getKey())), entry.getValue()));
            } catch (ClassNotFoundException e) {
                // A key without a class in this build has no entry.
            }
        }
        return entries;
    }
}
