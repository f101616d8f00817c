/*
 * On confirmation, cancels the MaterialLoader's scope with no cause. Both kind branches do the
 * same thing, so the kind given to the constructor does not change the outcome.
 */
package app.ui2;

import app.base.ActionCallback;
import app.sync.MaterialLoader;

public final class LoaderCancelCallback implements ActionCallback {
    public final int kind;
    public final MaterialLoader loader;

    public LoaderCancelCallback(MaterialLoader materialLoader, int i) {
        this.kind = i;
        this.loader = materialLoader;
    }

    @Override // app.base.ActionCallback
    public final void onConfirm() {
        switch (this.kind) {
            case 0:
                this.loader.scope.cancel(null);
                return;
            default:
                this.loader.scope.cancel(null);
                return;
        }
    }
}
