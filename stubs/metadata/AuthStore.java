// Stand-in for a library internal that only a DeferredTask kind nothing constructs reaches (emoji2 MetadataRepo); only the members the project names.
package metadata;

import android.graphics.Typeface;

public class AuthStore {
    public AuthStore(Typeface typeface, Object metadata) {
    }
}
