/*
 * Adds two Continuation-taking transaction calls to D2.p; runTransactionMode also takes a
 * TransactionMode and a Function2 block.
 */
package app.dispatch2;

public interface TransactionRunner extends D2.p {
    Object runTransaction(kotlin.coroutines.Continuation continuation);

    Object runTransactionMode(TransactionMode transactionMode, kotlin.jvm.functions.Function2 block, kotlin.coroutines.Continuation continuation);
}
