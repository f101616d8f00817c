/*
 * Fills the drawer's promotion container with one banner image built in code, replacing whatever
 * the container held before.
 */
package screens

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.sync.ImageLoader
import app.util2.DialogUtils
import kotlinx.coroutines.CoroutineScope
import pl.elnobex.mkonferencja.fragments.NavigationDrawerFragment

/**
 * The drawer's promotion: the event's ad banner (appAdBanner), opening appAdBannerLink on a tap.
 * Without a banner the container stays hidden.
 */
class PromotionLoader(val fragment: NavigationDrawerFragment, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Returns without changing anything while the fragment has no view binding.
        val container = fragment.viewRef?.promotionContainer ?: return
        val config = fragment.getAppConfig()
        val banner = config?.appAdBanner
        if (banner.isNullOrEmpty()) {
            container.visibility = View.GONE
            return
        }
        // Clearing first keeps repeated runs from stacking banners.
        container.removeAllViews()
        val image = ImageView(container.context)
        image.adjustViewBounds = true
        container.addView(image, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        ImageLoader.loadImage(image, banner, -1)
        // config cannot be null here, because a null config gives a null banner and the method
        // already returned above.
        val link = config.appAdBannerLink
        if (!link.isNullOrEmpty()) {
            image.setOnClickListener { DialogUtils.openLink(fragment, link) }
        }
        // The container is made visible only after the image and its tap handler are in place.
        container.visibility = View.VISIBLE
    }
}
