/*
 * Checks the per-user page preferences for a cached static page in the current language and, when
 * one is stored, switches to the main dispatcher.
 */
package app.screens

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.elnobex.mkonferencja.MKApp
import app.screens.AgendaFragmentCompanion as FilterItem

suspend inline fun FilterItem.loadStaticPage(id: Int) {
    val prefs = requireActivity().getSharedPreferences("pages_" + MKApp.instance.account.userId, 0)
    // For example, a group with id 5 and language "en" uses the key "groupstaticpage_5en".
    val groupPrefix = if (this@loadStaticPage.isGroup) "group" else ""
    val language = MKApp.instance.account.language
    if (prefs.getString(groupPrefix + "staticpage_" + id + language, null) != null) {
        withContext(Dispatchers.Main) {
            this@loadStaticPage
        }
    }
}
