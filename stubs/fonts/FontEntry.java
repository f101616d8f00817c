// Stand-in for a library internal that only a DeferredTask kind nothing constructs reaches (core FontsContractCompat.FontInfo); only the members the project names.
package fonts;

import android.net.Uri;

import androidx.core.provider.FontsContractCompat;

public class FontEntry extends FontsContractCompat.FontInfo {
    public final int resultCode;
    public final Uri uri;

    public FontEntry(Uri uri, int resultCode) {
        super(uri, 0, 400, false, resultCode);
        this.uri = uri;
        this.resultCode = resultCode;
    }
}
