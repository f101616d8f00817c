/*
 * One-argument callback whose kind picks the result. Kind 0 accepts a Configuration and does
 * nothing. Kind 1 answers false for any NodeEntry. Every other kind returns the value read from a
 * ValueHolder.
 */
package app.view;

import android.content.res.Configuration;

import kotlin.Unit;
import entries.NodeEntry;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import runtime.Scope;
import runtime.ValueHolder;

public final class ConfigLambda extends Lambda implements Function1 {
    public final int kind;

    public static final ConfigLambda CONFIGURATION_CHANGED = new ConfigLambda(1, 0);

    public static final ConfigLambda ALWAYS_FALSE = new ConfigLambda(1, 1);

    public ConfigLambda(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Configuration configuration = (Configuration) obj;
                return Unit.INSTANCE;
            case 1:
                NodeEntry entry = (NodeEntry) obj;
                return Boolean.FALSE;
            case 2:
                return ((ValueHolder) obj).read();
            case 3:
                return ((ValueHolder) obj).read();
            default:
                return ((ValueHolder) obj).read();
        }
    }

    /**
     * The argument is ignored: arity is fixed at 1 and kind at 4, which takes the ValueHolder
     * branch.
     */
    public ConfigLambda(int arity) {
        super(1);
        this.kind = 4;
    }

    /**
     * The scope is not stored; only kind is kept, with arity 1.
     */
    public ConfigLambda(Scope scope, int kind) {
        super(1);
        this.kind = kind;
    }
}
