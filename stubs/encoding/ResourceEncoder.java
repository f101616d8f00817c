// Stand-in for Glide's ResourceEncoder, reached only by a kind of app.core.MultiTypeHolder that nothing constructs; only the members it names.
package encoding;

import java.io.File;

public interface ResourceEncoder {
    boolean encode(Object resource, File file, Options options);

    int encodeStrategy(Options options);
}
