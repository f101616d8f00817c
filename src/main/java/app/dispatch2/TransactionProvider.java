/*
 * One-method interface whose getTransactionHelper returns an N2.b_2 instance.
 */
package app.dispatch2;

public interface TransactionProvider {
    N2.b_2 getTransactionHelper();
}
