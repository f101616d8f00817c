package app.screens

import app.callback.PhotoBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Renders the PDF preview in the background and then swaps the progress view for the photo.
 */
internal class ShowPreviewCoroutine(private val owner: PhotoFragment) {
    suspend operator fun invoke() {
        try {
            // Any rendering failure, such as an unreadable cache file, is swallowed. The photo is
            // shown and the progress view removed either way.
            withContext(Dispatchers.IO) { RenderPdfPageCoroutine(owner)() }
        } catch (e: Exception) {
        }
        val photoBinding = owner.viewRef as PhotoBinding?
        if (photoBinding != null) {
            photoBinding.photo.visibility = 0
        }
        val photoBinding2 = owner.viewRef as PhotoBinding?
        if (photoBinding2 != null) {
            photoBinding2.progress.visibility = 8
        }
    }
}
