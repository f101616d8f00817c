// Stand-in for a library internal that only a DeferredTask kind nothing constructs reaches (Firebase Crashlytics KeysMap); only the members the project names.
package crash;

import java.util.HashMap;
import java.util.Map;

public class KeyValueStore {
    public final Map entries = new HashMap();
}
