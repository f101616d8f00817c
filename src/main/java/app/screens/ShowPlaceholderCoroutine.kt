/*
 * Runs LoadBitmapCoroutine for the given path on the IO dispatcher, then makes the preview
 * container and both buttons visible. This coroutine sets no image itself.
 */
package app.screens

import app.callback.PhotoBoothBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShowPlaceholderCoroutine(
    private val owner: PhotoBoothFragment,
    private val path: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val task = LoadBitmapCoroutine(owner, path)
        withContext(Dispatchers.IO, task)
        val containerBinding = owner.viewRef as PhotoBoothBinding?
        containerBinding?.previewContainer?.setVisibility(0)
        val primaryBinding = owner.viewRef as PhotoBoothBinding?
        primaryBinding?.primaryButton?.setVisibility(0)
        val secondaryBinding = owner.viewRef as PhotoBoothBinding?
        secondaryBinding?.secondaryButton?.setVisibility(0)
    }
}
