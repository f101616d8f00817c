// Stand-in for Glide's Util.assertMainThread, reached only by a kind of app.core.MultiTypeHolder that nothing constructs; only the members it names.
package util;

public final class Threads {
    public static void assertMainThread() {
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }
}
