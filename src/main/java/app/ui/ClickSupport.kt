package app.ui

import app.dispatch2.ActionHandler
import app.screens.ChatOpenCallback
import net.garrobex.engine.CallbackDispatcher

/** Runs the handler's action on value (its invoke). */
internal fun ActionHandler.handle(value: Any?): Any? = invoke(value)

/** Runs the dispatcher's action on the two values (its invoke). */
internal fun CallbackDispatcher.dispatch(first: Any?, second: Any?): Any? = invoke(first, second)

/** Opens the tapped chat room (the callback's action). */
internal fun ChatOpenCallback.open(item: Any?): Any? = b(item)
