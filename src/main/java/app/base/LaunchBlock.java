/*
 * Wraps a call to shareFile as a two-argument Kotlin function, using the fragment, share flag,
 * path and context captured at construction, ignoring the scope argument and passing on the
 * continuation that invoke receives.
 */
package app.base;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The block BaseFragment.showMessage launches: runs shareFile for the photo at path. */
public final class LaunchBlock implements Function2<Object, Continuation<Object>, Object> {
    private final BaseFragment fragment;
    private final boolean share;
    private final String path;
    private final Context context;

    public LaunchBlock(BaseFragment fragment, boolean share, String path, Context context, Continuation completion) {
        this.fragment = fragment;
        this.share = share;
        this.path = path;
        this.context = context;
    }

    @Override
    public Object invoke(Object scope, Continuation<Object> continuation) {
        return FileShareActionKt.shareFile(fragment, share, path, context, continuation);
    }
}
