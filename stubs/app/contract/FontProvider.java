// Stand-in for a library internal that only a DeferredTask kind nothing constructs reaches (emoji2 FontRequestMetadataLoader); only the members the project names.
package app.contract;

import android.content.Context;

import callbacks.InitCallback;
import emoji.FontHelper;
import fonts.FontEntry;

public abstract class FontProvider {
    public final Object lock = new Object();
    public InitCallback callback;
    public FontHelper fontHelper;
    public Context context;

    public abstract FontEntry fetchFont();

    public abstract void cleanUp();
}
