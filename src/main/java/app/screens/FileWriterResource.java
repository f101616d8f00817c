/*
 * Bundles an open file output stream with an ActivityDelegate encoder; as an AutoCloseable for
 * try-with-resources, closing it closes the stream and leaves the encoder untouched.
 */
package app.screens;

import java.io.FileOutputStream;
import java.io.IOException;

public final class FileWriterResource implements AutoCloseable {
    public static final HotelListFactory Companion = new HotelListFactory();
    public final FileOutputStream stream;
    public final ActivityDelegate encoder;

    public FileWriterResource(FileOutputStream stream, ActivityDelegate encoder) {
        this.stream = stream;
        this.encoder = encoder;
    }

    @Override
    public final void close() throws IOException {
        this.stream.close();
    }
}
