/*
 * Prepares the splash screen. It runs the language step on the IO dispatcher, hides everything but
 * the background image on a white root, picks that image by screen metric, then starts the delayed
 * load.
 */
package app.ui2

import android.graphics.Color
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.elnobex.mkonferencja.R
import pl.elnobex.mkonferencja.activities.SplashActivity

internal suspend fun splashBackgroundCoroutine(activity: SplashActivity) {
    withContext(Dispatchers.IO) {
        splashLanguageCoroutine(activity)
    }

    val binding = activity.binding

    // White background; logo, button and image are hidden
    binding.root.setBackgroundColor(Color.WHITE)
    binding.logo.visibility = View.GONE
    binding.button.visibility = View.GONE
    binding.image.visibility = View.GONE

    val metrics = monitorScreenMetrics(activity)
    val scale = metrics
    // A metric of 2.0 or more, such as 2.5, selects the wide image, while 1.5 keeps the standard
    // splash.
    val shouldLargeSize = scale >= 2.0

    if (shouldLargeSize) {
        // The wide image is looked up by name. getIdentifier yields 0 if no such drawable exists,
        // and that falls back to the standard splash.
        val id = activity.resources.getIdentifier(
            "splash_wide",
            "drawable",
            activity.packageName
        )
        val derivedBackground =
            if (id > 0) activity.getDrawable(id) else null
        if (derivedBackground != null) {
            binding.background.setImageDrawable(derivedBackground)
        } else {
            binding.background.setImageResource(R.drawable.splash)
        }
    } else {
        try {
            binding.background.setImageResource(R.drawable.splash)
        } catch (ignored: Exception) {
        }
    }

    // The delayed load is launched, not awaited, so this function returns before it ends.
    activity.lifecycleScope.launch {
        loadDelayedCoroutine(activity)
    }
}
