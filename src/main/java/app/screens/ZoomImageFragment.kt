/*
 * Inflates a single ZoomageView as the fragment's whole view and starts loading imageUrl into it
 * before returning.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseFragment
import app.sync.ImageLoader
import pl.elnobex.mkonferencja.R
import pl.elnobex.mkonferencja.view.ZoomageView

class ZoomImageFragment : BaseFragment<String>() {
    /**
     * Exposed as a plain field so callers can set the url before the view is created.
     */
    @JvmField
    var imageUrl: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflate = inflater.inflate(R.layout.image_pager_zoom_item, container, false)
        // The layout root must be a ZoomageView, otherwise this cast throws.
        val zoomImageView = inflate as ZoomageView
        // Loading starts with whatever imageUrl holds at this moment, including null.
        ImageLoader.loadSizedImage(zoomImageView, this.imageUrl, 0, 2048, 0)
        return zoomImageView
    }

    companion object : ZoomImageCompanion
}
