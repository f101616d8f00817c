package app.core

import android.os.Handler
import app.network.ApiError
import app.sync.ApiClient

// What the HTTP callbacks (MultiTypeHolder) hand an API client, under the names they use.

/** The request succeeded: the callback gets value, on the main thread. */
fun ApiClient.notifySuccess(callback: ResultCallback?, value: Any?) = notifyWithValue(callback, value)

/** The request failed with this error, reported on the main thread. */
fun ApiClient.notifyError(callback: ResultCallback?, error: ApiError?) = notifyResult(callback, error)

/** The main thread's handler. */
val ApiClient.handler: Handler get() = mainHandler
