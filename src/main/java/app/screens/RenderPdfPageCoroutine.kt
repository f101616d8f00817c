/*
 * Runs on the caller's dispatcher. It opens the owner's cache file read-only, opens a PdfRenderer
 * on it, and renders page 0 into a bitmap. Rendering happens before the page, renderer and
 * descriptor are closed in reverse order by the nested finally blocks. The finished bitmap is
 * handed to ImageSetter on the main dispatcher.
 */
package app.screens

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import app.callback.PhotoBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Renders the first page of the cached PDF into a bitmap and hands it to the main thread.
 */
internal class RenderPdfPageCoroutine(private val owner: PhotoFragment) {
    suspend operator fun invoke() {
        // MODE_READ_ONLY
        val open = ParcelFileDescriptor.open(owner.getCacheFile(), 0x10000000)
        try {
            val pdfRenderer = PdfRenderer(open)
            try {
                val openPage = pdfRenderer.openPage(0)
                try {
                    val photoBinding = owner.viewRef as PhotoBinding?
                    val width = if (photoBinding != null) photoBinding.container.width else 720
                    // The height keeps the page's aspect ratio. Example: width 1080 for a 612 by
                    // 792 page gives 1080 / 612 * 792 = 1397.6, truncated to 1397.
                    val createBitmap = Bitmap.createBitmap(width, (width.toFloat() / openPage.width * openPage.height).toInt(), Bitmap.Config.ARGB_8888)
                    // A null clip and null transform scale the page to fill the whole bitmap; mode
                    // 1 is RENDER_MODE_FOR_DISPLAY.
                    openPage.render(createBitmap, null, null, 1)
                    // The switch to the main dispatcher happens inside the try, so the page is
                    // only closed after ImageSetter has run.
                    withContext(Dispatchers.Main) { ImageSetter(owner, createBitmap)() }
                } finally {
                    openPage.close()
                }
            } finally {
                pdfRenderer.close()
            }
        } finally {
            open.close()
        }
    }
}
