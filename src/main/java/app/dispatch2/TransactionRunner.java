package app.dispatch2;

public interface TransactionRunner extends D2.p {
    Object runTransaction(l9.i_2 continuation);

    /**
     * Runs block in a transaction of the given mode and suspends through continuation.
     */
    Object runTransactionMode(TransactionMode transactionMode, t9.e_2 block, l9.i_2 continuation);
}
