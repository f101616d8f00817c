/*
 * After a half-second delay, this shows a tooltip under the toolbar's copy-QR item, but only when
 * the stored user config holds a QR code and the session's counter for this tooltip returns true.
 * The tooltip is stored on the fragment so it can be closed later.
 */
package app.screens

import android.view.View
import app.core.UserApi
import tooltip.TooltipPosition
import app.util.AppHelpers
import views.ViewUtils
import com.google.android.material.appbar.MaterialToolbar
import kotlinx.coroutines.delay
import org.json.JSONException
import org.json.JSONObject
import pl.elnobex.mkonferencja.R

// region === QrTooltipCoroutine ===
internal suspend fun QrTooltipCoroutine(fragment: BusinessCardFragment) {
    delay(500L)
    val json = UserApi.getUserConfig()
    // Malformed config JSON is logged and treated as having no QR code, and a missing "user"
    // object also gives null.
    val barCodeLink =
            try {
                JSONObject(json).optJSONObject("user")?.let { com.bumptech.glide.d_2.G("businessCardQrCode", it) }
            } catch (e: JSONException) {
                e.printStackTrace()
                null
            }
    if (AppHelpers.isNotEmpty(barCodeLink)) {
        // A null session counts as false, so no tooltip is shown.
        val isTooltip = fragment.getSession()?.incrementTimesCount(4, "tooltip_qr_business_card") ?: false
        if (isTooltip) {
            // The anchor is the filter item's view in the activity toolbar. If the menu has not
            // been inflated yet, this is null and nothing is shown.
            val view = fragment.activity?.findViewById<MaterialToolbar>(R.id.toolbar)?.findViewById<View>(R.id.filter)
            if (view != null) {
                // Relies on viewRef, which onCreateView sets.
                val tooltip = ViewUtils.tooltipOn(view, fragment.viewRef!!.root.rootView)

                val tooltipView = tooltip.tooltipView
                val hintText = fragment.getString(R.string.business_card_qr_hint)
                tooltipView.textView()?.text = hintText

                tooltipView.content.color = fragment.requireActivity().getColor(R.color.app_orange)

                tooltipView.textView()?.setTextColor(-0x1)
                tooltipView.content.corner = 5

                tooltipView.content.position = TooltipPosition.BOTTOM

                tooltipView.animationRes = R.anim.floating_tooltip
                tooltipView.animated = true
                // The result of show is kept in the fragment's tooltip field, which the copy
                // action and onDestroy both close.
                fragment.tooltip = tooltip.show(4000L)
            }
        }
    }
}
// endregion
