/*
 * LiveData observer that forwards every value to a wrapped one-argument function. The function is
 * cast to ActionHandler when type is 0 and to ChatOpenCallback otherwise, so a function of the
 * other kind throws a ClassCastException.
 */
package app.screens;

import androidx.lifecycle.Observer;

import app.dispatch2.ActionHandler;
import kotlin.jvm.functions.Function1;

public final class LiveDataObserver implements Observer {

    public final int type;

    public final Function1 function;

    public LiveDataObserver(Function1 function1, int type) {
        this.type = type;
        this.function = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                ((ActionHandler) this.function).invoke(obj);
                return;
            default:
                ((ChatOpenCallback) this.function).invoke(obj);
                return;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.type) {
            case 0:
                // Equality and hashCode depend only on the wrapped function, not on type, so two
                // observers around equal functions count as the same; any object that is not a
                // LiveDataObserver is unequal.
                return obj instanceof Observer && obj instanceof LiveDataObserver ? ((ActionHandler) this.function).equals(((LiveDataObserver) obj).getFunctionDelegate())
                        : false;
            default:
                return obj instanceof Observer && obj instanceof LiveDataObserver ? ((ChatOpenCallback) this.function).equals(((LiveDataObserver) obj).getFunctionDelegate())
                        : false;
        }
    }

    /**
     * Returns the wrapped function after the same type-based cast; equals uses it on the other
     * observer.
     */
    public final Function1 getFunctionDelegate() {
        switch (this.type) {
            case 0:
                return (ActionHandler) this.function;
            default:
                return (ChatOpenCallback) this.function;
        }
    }

    @Override
    public final int hashCode() {
        switch (this.type) {
            case 0:
                return ((ActionHandler) this.function).hashCode();
            default:
                return ((ChatOpenCallback) this.function).hashCode();
        }
    }
}
