/*
 * Marks an engine that owns a coroutine scope and can also be closed.
 */
package net.garrobex.engine;

import kotlinx.coroutines.CoroutineScope;

import java.io.Closeable;

public interface CloseableEngine extends CoroutineScope, Closeable {
}
