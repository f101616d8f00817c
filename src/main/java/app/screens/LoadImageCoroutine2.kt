package app.screens

import android.graphics.Bitmap
import android.widget.ImageView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ImageLoader.loadImage(
    view: ImageView?, bitmap: Bitmap?, imageId: String
) {
    val filteredBitmap = Ref.ObjectRef<Bitmap?>()
    // No pending load means no filtering: the original bitmap is shown without switching thread.
    if (pendingLoad == null) {
        // Nothing to process, show the bitmap as it is
        view?.setImageBitmap(bitmap)
        return
    }
    withContext(Dispatchers.IO, ImageFilterTask(bitmap, this@loadImage, filteredBitmap, imageId, null))
    // The holder starts null, so null is shown if the task stores nothing.
    view?.setImageBitmap(filteredBitmap.element)
}
