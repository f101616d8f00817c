/*
 * Applies a newly picked avatar. It records the path on the screen, builds a cropped bitmap from
 * it on the IO dispatcher and shows that bitmap. It then marks the screen as changed so that its
 * save state is recomputed.
 */
package app.ui2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UserAvatarLoadTask(
    private val activity: pl.elnobex.mkonferencja.activities.UserActivity,
    private val imageUrl: String
) : suspend (CoroutineScope) -> Unit {
    constructor(activity: pl.elnobex.mkonferencja.activities.UserActivity, imageUrl: String, continuation: Continuation<*>?) :
        this(activity, imageUrl)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        activity.avatarPath = imageUrl
        val path = imageUrl
        val holder = kotlin.jvm.internal.Ref.ObjectRef<android.graphics.Bitmap?>()
        withContext(Dispatchers.IO) {
            CropBitmapCoroutine(
                holder,
                path
            ).run()
        }
        val binding = activity.binding
        (binding.avatarView as com.google.android.material.imageview.ShapeableImageView).setImageBitmap(holder.element)
        activity.hasChanges = true
        activity.refreshSaveState()
    }
}
