// androidx.media3.common.util.Assertions: state checks
package x1;

import androidx.media3.common.util.Assertions;

public final class a_2 {
    private a_2() {
    }

    public static void i(boolean expression) {
        Assertions.checkState(expression);
    }
}
