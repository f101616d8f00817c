/*
 * Runs SaveChatImageTask on the IO dispatcher with a shared photo reference, then puts whatever
 * bitmap the task left there into the chat image view; a null result clears the image.
 */
package app.screens

import android.graphics.Bitmap
import app.callback.ConferenceBinding
import app.content.ContentInfoHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadImageCoroutine(
    private val fragment: ChatFragment,
    private val loader: ContentInfoHolder
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val photo = Ref.ObjectRef<Any?>()
        withContext(Dispatchers.IO, SaveChatImageTask(photo, fragment, loader))
        val binding = fragment.viewRef as? ConferenceBinding
        binding?.imageView?.setImageBitmap(photo.element as Bitmap?)
    }
}
