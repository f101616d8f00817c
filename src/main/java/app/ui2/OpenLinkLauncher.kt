/*
 * Runs OpenLinkHandler on the IO dispatcher, so its database lookups and refresh happen off the
 * caller's thread.
 */
package app.ui2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.elnobex.mkonferencja.activities.MainActivity

class OpenLinkLauncher(private val url: String, private val activity: MainActivity) {

	suspend fun launch() {
		withContext(Dispatchers.IO) { OpenLinkHandler(url, activity).handle() }
	}
}
