/*
 * Saved state for D2.S_2.d, with count, connection, query, tableNames and mask kept between
 * suspensions; on resume it stores the result, sets label's sign bit and calls d with null and 0
 * for the other arguments.
 */
package app.dispatch2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QueryContinuation extends ContinuationImpl {
    public int count;
    public D2.p connection;
    public String query;
    public Object result;
    public int mask;
    public int label;
    public final D2.S_2 owner;
    public String[] tableNames;

    public QueryContinuation(D2.S_2 owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return D2.S_2.d(this.owner, null, 0, this);
    }
}
