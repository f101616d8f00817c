package keys;

import kotlin.coroutines.CoroutineContext;

/**
 * The key a CallContextElement is stored under in a coroutine context.
 */
public final class CallContextKey implements CoroutineContext.Key {
}
