/*
 * Loads a hotel by id off the main thread through UserLoadTask, which fills a shared holder. It
 * then opens the hotel details screen with that hotel as a serializable extra under "tag_hotel".
 * If the lookup, including its download fallback, yields nothing, no screen opens.
 */
package app.ui2

import android.content.Intent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class HotelDetailsOpener(
    private val activity: pl.elnobex.mkonferencja.activities.UserActivity,
    private val hotelId: String
) : SuspendBlock() {
    constructor(activity: pl.elnobex.mkonferencja.activities.UserActivity, hotelId: String, continuation: Continuation<*>?) :
        this(activity, hotelId)

    override suspend fun run() {
        val holder = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
        withContext(Dispatchers.IO) {
            UserLoadTask(
                holder,
                hotelId,
                activity
            ).run()
        }
        if (holder.element != null) {
            val intent = Intent(
                activity,
                pl.elnobex.mkonferencja.activities.HotelDetailsActivity::class.java
            )
            intent.putExtra(
                "tag_hotel",
                holder.element as java.io.Serializable
            )
            activity.startActivity(intent, null)
            activity.overridePendingTransition(2130772026, 2130772021)
        }
    }
}
