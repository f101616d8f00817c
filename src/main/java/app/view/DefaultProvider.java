/*
 * Abstract ValueProvider base that exposes one shared LocalKey, created at class load from
 * DefaultLambda(0).
 */
package app.view;

import locals.LocalFactory;
import locals.LocalKey;
import ui.DefaultLambda;

public abstract class DefaultProvider implements ValueProvider {
    public static final LocalKey DEFAULT_PROVIDER = LocalFactory.create(new DefaultLambda(0));
}
