// Stand-in for Glide's DefaultOnHeaderDecodedListener, reached only by a kind of app.core.MultiTypeHolder that nothing constructs; only the members it names.
package decoding;

import android.graphics.ImageDecoder;

import encoding.Options;

public class HeaderDecodedListener implements ImageDecoder.OnHeaderDecodedListener {
    public HeaderDecodedListener(int width, int height, Options options) {
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
    }
}
