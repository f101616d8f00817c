/*
 * Function reference to the RetryState constructor. Its invoke builds a new state with retryDelay
 * set to 3000 milliseconds through TimeSpecs and leaves connected and retry false.
 */
package http.sse;

import kotlin.jvm.functions.Function0;
import app.time.TimeSpec;
import app.time.TimeSpecs;
import app.time.TimeUnitKind;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RetryStateFactory extends FunctionReferenceImpl implements Function0 {
    /**
     * A single shared instance, yet each invoke returns a fresh RetryState.
     */
    public static final RetryStateFactory INSTANCE = new RetryStateFactory(0, RetryState.class, "<init>", "<init>()V", 0);

    @Override
    public final Object invoke() {
        RetryState retryState = new RetryState();
        int scale = TimeSpec.SCALE;
        retryState.retryDelay = TimeSpecs.of(3000, TimeUnitKind.MILLISECONDS);
        return retryState;
    }

    public RetryStateFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
