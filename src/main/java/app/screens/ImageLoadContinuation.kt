/*
 * Loads an image in the background for the wall post editor and then shows it in the editor's
 * image view. SaveImageContinuation runs on the IO dispatcher and fills a shared reference, which
 * is read back once it returns.
 */
package app.screens

import android.graphics.Bitmap
import app.content.ContentInfoHolder
import app.callback.PostEditorBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import app.screens.WallFragment as PostEditorFragment

class ImageLoadContinuation(
    private val host: PostEditorFragment,
    private val repository: ContentInfoHolder,
) : suspend (CoroutineScope) -> Unit {
    /** The form the wall's picture input starts as a coroutine body. */
    constructor(host: PostEditorFragment, repository: ContentInfoHolder, completion: Continuation<*>?) : this(host, repository)

    override suspend fun invoke(scope: CoroutineScope) {
        // Filled with the image by the background task
        val bitmap = Ref.ObjectRef<Bitmap?>()
        // Suspends until the IO task is done, so the reference is filled before it is read below.
        withContext(Dispatchers.IO, SaveImageContinuation(bitmap, host, repository))
        val hostBinding = host.binding as PostEditorBinding?
        if (hostBinding != null) {
            // If the task left the reference empty, the view gets a null bitmap and is cleared.
            hostBinding.image.setImageBitmap(bitmap.element)
        }
    }
}
