package app.screens

import android.graphics.Bitmap
import app.content.ContentInfoHolder
import app.callback.PostEditorBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageLoadContinuation(
    private val host: PostEditorFragment,
    private val repository: ContentInfoHolder,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Loads the image on the IO dispatcher, then sets it on the editor's image view; the view is
     * left alone when the binding is gone, and a null image is set as it is.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Filled with the image by the background task
        val bitmap = Ref.ObjectRef<Bitmap?>()
        withContext(Dispatchers.IO, SaveImageContinuation(bitmap, host, repository))
        val hostBinding = host.binding as PostEditorBinding?
        if (hostBinding != null) {
            hostBinding.image.setImageBitmap(bitmap.element)
        }
    }
}
