// Stand-in for a library internal that only a DeferredTask kind nothing constructs reaches (Firebase Crashlytics KeysFileWriter); only the members the project names.
package crash;

import java.util.Map;

public interface KeyDataWriter {
    void writeKeys(String sessionId, Map keys, boolean isInternal);
}
