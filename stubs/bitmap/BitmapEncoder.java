// Stand-in for Glide's BitmapEncoder, reached only by a kind of app.core.MultiTypeHolder that nothing constructs; only the members it names.
package bitmap;

import java.io.File;

import encoding.Options;

public class BitmapEncoder {
    public boolean encode(BitmapResource resource, File file, Options options) {
        throw new UnsupportedOperationException();
    }
}
