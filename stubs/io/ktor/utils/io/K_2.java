// io.ktor.utils.io.CloseToken (internal to ktor-io): the cause a channel was closed with
package io.ktor.utils.io;

import kotlin.jvm.functions.Function1;

public final class K_2 {
    private final CloseToken token;

    public K_2(Throwable cause) {
        this.token = new CloseToken(cause);
    }

    /** wrapCause(wrap). */
    public Throwable a(Function1<? super Throwable, ? extends Throwable> wrap) {
        return token.wrapCause(wrap);
    }
}
