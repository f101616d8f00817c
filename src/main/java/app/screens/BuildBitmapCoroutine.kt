/*
 * Runs PhotoBoothImageLoader on the IO dispatcher, then shows the preview container. If the
 * fragment then holds previewBitmap, both buttons and that bitmap are shown. Otherwise an empty
 * canvas shaped by the session's photo-booth ratio is created, and LoadImageCoroutine2 is launched
 * to fill the preview from it, without waiting for that load to finish.
 */
package app.screens

import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import app.callback.PhotoBoothBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BuildBitmapCoroutine(private val owner: PhotoBoothFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO, PhotoBoothImageLoader(owner))
        (owner.viewRef as? PhotoBoothBinding)?.let { binding ->
            binding.previewContainer.setVisibility(0)
        }
        val preview = owner.previewBitmap
        if (preview != null) {
            (owner.viewRef as? PhotoBoothBinding)?.primaryButton?.setVisibility(0)
            (owner.viewRef as? PhotoBoothBinding)?.secondaryButton?.setVisibility(0)
            (owner.viewRef as? PhotoBoothBinding)?.previewImage?.setImageBitmap(preview)
            return
        }

        val ratioWidth = owner.getSession()?.photoBoothRatioX ?: 0
        val ratioHeight = owner.getSession()?.photoBoothRatioY ?: 0
        // A missing or zero ratio gives a 1536×1536 square; a 4:3 ratio gives a height of 3 / 4 ×
        // 1536 = 1152, and 16:9 gives 864.
        val size = if (ratioWidth == 0 || ratioHeight == 0) {
            Bitmap.createBitmap(1536, 1536, Bitmap.Config.ARGB_8888)
        } else {
            val targetWidth = 1536
            val targetHeight = (ratioHeight * 1.0f / ratioWidth * 1536.0f).toInt()
            Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
        }
        val holder = (owner.viewRef as? PhotoBoothBinding)?.previewImage
        val loader = LoadImageCoroutine2(owner, holder, size, null)
        owner.lifecycleScope.launch(block = loader)
    }
}
