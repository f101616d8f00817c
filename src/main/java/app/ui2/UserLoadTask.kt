/*
 * Resolves a hotel by id from the local database. On a miss, it suspends while the current
 * conference's hotel list downloads, then queries the database again. The holder can still be null
 * afterwards.
 */
package app.ui2

import app.api.ConferenceApi
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine
import pl.elnobex.mkonferencja.MKApp
import pl.elnobex.mkonferencja.activities.UserActivity

internal class UserLoadTask(
    private val holder: Ref.ObjectRef<Any?>,
    private val userId: String,
    private val activity: UserActivity
) {
    suspend fun run() {
        holder.element = MKApp.instance!!.database().findHotel(userId)
        if (holder.element != null) return
        // Not stored locally yet: download, then look it up again.
        val timeout = Ref.ObjectRef<Any?>()
        // The value returned by fetchHotels is stored in a holder shared with the cancellation
        // handler. The handler is registered first, so it exists before the request starts.
        suspendCancellableCoroutine<Any?> { job ->
            job.invokeOnCancellation(
                CancellationHandler(
                    job,
                    timeout,
                    3
                )::invoke
            )
            timeout.element = MKApp.instance!!.api().fetchHotels(
                ConferenceApi.currentConferenceId(),
                TimeSlotsCallback(
                    job,
                    2
                )
            )
        }
        holder.element = MKApp.instance!!.database().findHotel(userId)
    }
}
