/*
 * Loads button labels on the IO dispatcher, then picks the drawer selector that matches the layout
 * mode and shows it only when more than one label came back. The label whose code matches the app
 * slug becomes the text of that selector's login button.
 */
package app.screens

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.Analytics
import app.callback.NavigationDrawerBinding
import pl.elnobex.mkonferencja.model.ChatMessageInfo as NotificationInfo
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.elnobex.mkonferencja.MKApp
import pl.elnobex.mkonferencja.R
import pl.elnobex.mkonferencja.fragments.NavigationDrawerFragment

// Wczytanie listy w tle i aktualizacja przycisku w szufladzie
internal suspend fun updateButtonsLambda(fragment: NavigationDrawerFragment) {
    var q: ArrayList<NotificationInfo>? = null

    withContext(Dispatchers.IO) {
        q = loadButtonLabels()
    }

    val settings = fragment.appConfig
    val binding = fragment.binding as NavigationDrawerBinding?
    val fxd: View? = if (settings != null && settings.layoutMode == 0) {
        binding?.selectorDefault?.target as ConstraintLayout?
    } else {
        binding?.selectorAlternate?.target as ConstraintLayout?
    }
    // A null list counts as size 0, so zero or one label hides the selector.
    if ((q?.size ?: 0) <= 1) {
        Analytics.Companion
        fxd?.visibility = View.GONE
    } else {
        fxd?.visibility = View.VISIBLE
    }

    val msgList = q
    if (msgList != null) {
        for (msg in msgList) {
            // If several labels match the slug, the last one in the list wins.
            if (TextUtils.equals(msg.code, MKApp.di!!.slug)) {
                val view: TextView? = fxd?.findViewById<Button>(R.id.login_button)
                view?.text = msg.title
            }
        }
    }
}
