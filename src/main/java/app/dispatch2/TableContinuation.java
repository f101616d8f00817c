/*
 * Saved state for D2.S_2.c: tableName, tableNames, index, count, mask and connection persist
 * between suspensions, and on resume it stores the result, sets label's sign bit and calls c with
 * owner2, null, 0 and itself.
 */
package app.dispatch2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TableContinuation extends ContinuationImpl {
    public int count;
    public D2.p connection;
    public int index;
    public int mask;
    public int label;
    public D2.S_2 owner;
    public final D2.S_2 owner2;
    public Object result;
    public String tableName;
    public String[] tableNames;

    public TableContinuation(D2.S_2 owner, ContinuationImpl completion) {
        super(completion);
        this.owner2 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return D2.S_2.c(this.owner2, null, 0, this);
    }
}
