/*
 * The result depends on id: 0 returns Unit after checking that owner is not null, and any other id
 * returns whether owner.a.k() is false or owner.a.o() is true.
 */
package app.dispatch2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalFactory implements Function0<Object> {
    public final int id;
    public final D2.j_2 owner;

    public ConditionalFactory(D2.j_2 owner, int i) {
        this.id = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        D2.j_2 source = this.owner;
        switch (i) {
            case 0:
                // getClass throws NullPointerException if owner is null.
                source.getClass();
                return Unit.INSTANCE;
            default:
                return Boolean.valueOf(!source.a.k() || source.a.o());
        }
    }
}
