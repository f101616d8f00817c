package app.events;

import kotlin.NoWhenBranchMatchedException;

/** A when-expression met a value none of its branches covers (Kotlin's NoWhenBranchMatchedException). */
public class NoWhenBranchException extends NoWhenBranchMatchedException {
    public NoWhenBranchException(int unused) {
        super();
    }
}
