package app.screens

import android.graphics.Bitmap
import android.widget.ImageView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.screens.PhotoBoothFragment
import app.screens.PhotoBoothFragment as ImageLoader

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

/** Shows the photo booth's picture, built on the canvas bitmap, in the view, as a coroutine body. */
class LoadImageCoroutine2(
    val fragment: PhotoBoothFragment,
    val view: ImageView?,
    val canvas: Bitmap?,
    val imageId: String?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: PhotoBoothFragment, view: ImageView?, canvas: Bitmap?, completion: Continuation<*>?) :
        this(fragment, view, canvas, null, completion)

    override suspend fun invoke(scope: CoroutineScope) = fragment.loadImage(view, canvas, imageId ?: "")
}
