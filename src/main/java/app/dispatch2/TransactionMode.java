/*
 * Three modes that TransactionRunner.runTransactionMode takes as its first argument.
 */
package app.dispatch2;

public enum TransactionMode {
    DEFERRED,
    IMMEDIATE,
    EXCLUSIVE
}
