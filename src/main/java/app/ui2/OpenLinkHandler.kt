/*
 * Opens a link either as an agenda item or as a web page. A path taken from the URL is looked up
 * in the agenda database. If it is not found, runWithTimeSlots runs and the lookup is repeated. A
 * match opens AgendaDetailActivity with the rating flag set; otherwise WebActivity loads the full
 * URL.
 */
package app.ui2

import android.content.Intent
import pl.elnobex.mkonferencja.MKApp
import pl.elnobex.mkonferencja.R
import pl.elnobex.mkonferencja.activities.AgendaDetailActivity
import pl.elnobex.mkonferencja.activities.MainActivity
import pl.elnobex.mkonferencja.activities.WebActivity

class OpenLinkHandler(private val url: String, private val activity: MainActivity) {

	suspend fun handle() {
		val path = D9.h.t0(url, "/")
		val agendaDb = MKApp.di!!.agendaDatabase()

		var agendaItem = agendaDb.findAgendaItem(path)
		if (agendaItem == null) {
			// Not known locally yet: refresh the data before looking it up again
			MainActivity.Companion.runWithTimeSlots()
		}
		agendaItem = agendaDb.findAgendaItem(path)

		if (agendaItem == null) {
			val intent = Intent(activity, WebActivity::class.java)
			intent.putExtra("url", url)
			activity.startActivity(intent, null)
			activity.overridePendingTransition(R.anim.new_activity_zoom_in, R.anim.old_activity_zoom_out)
		}
		else {
			val intent = Intent(activity, AgendaDetailActivity::class.java)
			intent.putExtra("tag_agenda_item", agendaItem)
			// Sets OPEN_AGENDA_ITEM_RATE to true for the detail screen, which a web fallback never
			// gets.
			intent.putExtra("OPEN_AGENDA_ITEM_RATE", true)
			activity.startActivity(intent, null)
			activity.overridePendingTransition(R.anim.new_activity_zoom_in, R.anim.old_activity_zoom_out)
		}
	}

}
