// io.ktor.utils.io.CloseToken's default cause wrapper (::ClosedByteChannelException)
package io.ktor.utils.io;

import kotlin.jvm.functions.Function1;

public final class J_2 {
    public static final Function1<Throwable, Throwable> df = cause -> new ClosedByteChannelException(cause);

    private J_2() {
    }
}
