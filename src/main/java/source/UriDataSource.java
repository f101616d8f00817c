package source;

import android.content.Context;
import android.net.Uri;

/** A transcoder input read from a content Uri (the transcoder library's UriDataSource). */
public final class UriDataSource extends com.otaliastudios.transcoder.source.UriDataSource {
    public UriDataSource(Context context, Uri uri) {
        super(context, uri);
    }
}
