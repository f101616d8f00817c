// com.bumptech.glide.util.Preconditions: argument checks
package x4;

import com.bumptech.glide.util.Preconditions;

public final class f_2 {
    private f_2() {
    }

    public static <T> T c(T value, String message) {
        return Preconditions.checkNotNull(value, message);
    }
}
