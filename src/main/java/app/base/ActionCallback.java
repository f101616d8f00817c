/*
 * Single-action callback; ProgressDialog's button runs onConfirm through DialogClickListener mode
 * 0.
 */
package app.base;

public interface ActionCallback {
    void onConfirm();
}
