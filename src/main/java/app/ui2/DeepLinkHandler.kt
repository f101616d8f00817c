/*
 * Turns the extras of the activity's launch intent into navigation. When the intent's "slug"
 * matches the configured conference, the "action" string picks a menu entry and often a detail
 * screen. Otherwise the other conference is fetched on the IO dispatcher, its group is selected
 * and settings are saved, and the app restarts from the splash screen carrying the same extras.
 * All work goes through the wrapped MainActivity, and MKApp.di must already be set, because every
 * access unwraps it with !!.
 */
package app.ui2

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.elnobex.mkonferencja.MKApp
import pl.elnobex.mkonferencja.R
import pl.elnobex.mkonferencja.activities.AgendaDetailActivity
import pl.elnobex.mkonferencja.activities.AgendaQuestionsActivity
import pl.elnobex.mkonferencja.activities.ChatActivity
import pl.elnobex.mkonferencja.activities.MainActivity
import pl.elnobex.mkonferencja.activities.NewsDetailActivity
import pl.elnobex.mkonferencja.activities.ProductDetailActivity
import pl.elnobex.mkonferencja.activities.SplashActivity
import pl.elnobex.mkonferencja.activities.WallMessageActivity
import app.conference.IntentCompat
import app.sync.GroupRepository
import app.shop.Product
import app.model.Article
import app.ui2.MainNavigationJob as SurveyPublishCoroutine
import pl.elnobex.mkonferencja.model.ChatMessageInfo

/**
 * Holds the MainActivity whose intent is read and which starts every follow-up screen, so it must
 * be created with a live activity.
 */
class DeepLinkHandler(private val activity: MainActivity) {

	/**
	 * Returns at once when the intent has no extras. TextUtils.equals treats two nulls as equal,
	 * so a missing slug also takes the action path when the configured slug is null.
	 */
	suspend fun handle() {
		val extras = activity.intent.extras ?: return

		val slug = extras.getString("slug")

		if (TextUtils.equals(MKApp.di!!.appConfig().conferenceSlug, slug)) {
			handleAction(extras)
			return
		}

		// The link belongs to another conference: fetch and select it, then restart from the splash screen
		val chatRoomRef = Ref.ObjectRef<ChatMessageInfo>()
		// ConferenceFetchCoroutine fills the ObjectRef as an out value. If it leaves the ref
		// empty, the method returns below without switching anything.
		withContext(Dispatchers.IO) {
			ConferenceFetchCoroutine(chatRoomRef, slug)()
		}
		val chatRoom = chatRoomRef.element ?: return

		// The group is selected before the settings are saved. The statistics request then reads
		// conferenceSlug again, after that selection.
		GroupRepository.selectGroup(activity.applicationContext, chatRoom.groupGuid, chatRoom)
		withContext(Dispatchers.IO) {
			SaveSettingsCoroutine(chatRoom)()
		}
		MKApp.di!!.statisticsManager().requestAsync(MKApp.di!!.appConfig().conferenceSlug)

		// CLEAR_TASK together with NEW_TASK clears the current task, this activity included. The
		// splash screen then starts fresh with the original extras copied in.
		val splashIntent = Intent(activity.applicationContext, SplashActivity::class.java).apply {
			putExtras(extras)
			addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
		}
		activity.startActivity(splashIntent, null)
		activity.overridePendingTransition(R.anim.new_activity_zoom_in, R.anim.old_activity_zoom_out)
	}

	/**
	 * Parses "id" with toInt, so a non-numeric id throws NumberFormatException, while a missing id
	 * leaves the -1 sentinel. The same value serves as room id, wall message id, article id or
	 * agenda id, depending on the action.
	 */
	private suspend fun handleAction(extras: Bundle) {
		val action = extras.getString("action")

		var agendaId = -1
		val idStr = extras.getString("id")
		if (idStr != null) {
			agendaId = idStr.toInt()
		}

		// A null action, or any action matching no branch below, changes nothing.
		if (action == null) {}
		else if (action == "notification.VIEW") {
			MainActivity.logTrackingEvent(activity, 8, extras.getString("id"))
			showEntryFor(8)
		}
		else if (action == "registration.VIEW") {
			showEntryFor(24)
		}
		else if ((action == "auction.CHANGED") || (action == "auction.FINISHED")) {
			openProduct(extras)
		}
		else if (action == "activity.VIEW") {
			showEntryFor(21)

			// The menu entry is shown first, and then ActivityLoadTask runs with the id on the IO
			// dispatcher, which suspends this method until it finishes.
			val wallSync = MKApp.di!!.wallChatSync()
			withContext(Dispatchers.IO) {
				ActivityLoadTask(wallSync, agendaId, activity)()
			}
		}
		else if (action == "survey.PUBLISH") {
			// Bundle.getInt returns 0 when "categoryId" is absent, so 0 is passed on in that case.
			val config = extras.getInt("categoryId")

			MainActivity.logTrackingEvent(activity, 12, extras.getString("id"))
			MainActivity.openMatchingEntry(activity, 12, config)

			// Launched in lifecycleScope and not awaited, so handleAction returns before the
			// survey work finishes, and the work is cancelled if the activity is destroyed.
			activity.lifecycleScope.launch {
				SurveyPublishCoroutine(activity, agendaId, config)()
			}
		}
		else if (action == "article.VIEW") {
			val db = MKApp.di!!.agendaDatabase()
			// With the -1 sentinel the query binds "-1". When no row comes back, article stays
			// null and nothing is opened.
			val query =
				db.readableDatabase.rawQuery("SELECT id, title, short_description, description, category_id, photo, publishedAt, video, videoAlt FROM Article WHERE id = ?", arrayOf<String?>(agendaId.toString()))
			query.moveToFirst()
			var article: Article? = null
			// Each row overwrites article, so if several rows match, the last one is used.
			while (!query.isAfterLast) {
				article = Article().apply {
					id = query.getInt(0)
					title = query.getString(1)
					shortDescription = query.getString(2)
					description = query.getString(3)
					categoryId = query.getInt(4)
					photo = query.getString(5)
					publishedAt = query.getInt(6)
					video = query.getString(7)
					videoAlt = query.getString(8)
				}
				query.moveToNext()
			}
			query.close()
			if (article != null) {
				MainActivity.logTrackingEvent(activity, 2, extras.getString("id"))
				val articleIntent = Intent(activity, NewsDetailActivity::class.java)
				// The matching menu entry is opened before NewsDetailActivity starts, so the
				// article screen sits above it.
				MainActivity.openMatchingEntry(activity, 2, article.categoryId)
				MKApp.di!!.statisticsManager().logEvent(2, 3, 2, article.id)
				articleIntent.putExtra("tag_article", article)
				activity.startActivity(articleIntent)
				activity.overridePendingTransition(R.anim.new_activity_zoom_in, R.anim.old_activity_zoom_out)
			}
		}
		else if (action == "agendaQuestion.CHANGED") {
			showEntryFor(3)
			// Without an id, only the agenda menu entry is shown.
			if (agendaId == -1) {}
			else {
				val questionIntent = Intent(activity, AgendaQuestionsActivity::class.java)
				questionIntent.putExtra("agendaId", agendaId)
				activity.startActivity(questionIntent, null)
				activity.overridePendingTransition(R.anim.new_activity_zoom_in, R.anim.old_activity_zoom_out)
			}
		}
		else if (action == "meeting.business_card.VIEW") {
			showEntryFor(26)
		}
		else if (action == "agenda.VIEW") {
			showEntryFor(3)
			if (agendaId == -1) {}
			else {
				val agendaDetailIntent = Intent(activity, AgendaDetailActivity::class.java)
				// The looked-up item goes into the extra without a null check.
				val agendaItem = MKApp.di!!.agendaDatabase().getAgendaItem(agendaId)
				agendaDetailIntent.putExtra("tag_agenda_item", agendaItem)
				activity.startActivity(agendaDetailIntent, null)
				activity.overridePendingTransition(R.anim.new_activity_zoom_in, R.anim.old_activity_zoom_out)
			}
		}
		else if (action == "meeting.business_card.EDIT_VIEW") {
			showEntryFor(26)
		}
		else if (action == "wall.comment.VIEW" || action == "wall.VIEW") {
			openWall(extras, agendaId)
		}
		else if (action == "hotelMatch.VIEW") {
			showEntryFor(34)
		}
		else if (action == "chat.private.VIEW" || action == "chat.general.VIEW") {
			openChat(agendaId)
		}
		else if (action == "meeting.meeting.VIEW") {
			showEntryFor(23)

			val meetingRepository = MKApp.di!!.meetingRepository()
			// Loading is asynchronous: the meeting for the id is handled in MeetingCallback, which
			// gets the repository, id, activity and the constant 1.
			meetingRepository.loadMeetings(MeetingCallback(meetingRepository, agendaId, activity, 1))
		}
	}

	/**
	 * As with agenda questions, the -1 sentinel shows only the chat menu entry and opens no room.
	 */
	private fun openChat(agendaId: Int) {
		showEntryFor(14)
		if (agendaId == -1) {}
		else {
			val chatIntent = Intent(activity, ChatActivity::class.java)
			chatIntent.putExtra("roomId", agendaId)
			activity.startActivity(chatIntent, null)
			activity.overridePendingTransition(R.anim.new_activity_zoom_in, R.anim.old_activity_zoom_out)
		}
	}

	/**
	 * Unlike chat, this starts WallMessageActivity even when the id is -1, and it logs that same
	 * id.
	 */
	private fun openWall(extras: Bundle, agendaId: Int) {
		showEntryFor(19)
		MKApp.di!!.statisticsManager().logEvent(19, 3, 2, agendaId)
		val wallIntent = Intent(activity, WallMessageActivity::class.java)
		wallIntent.putExtra("wallMessageId", agendaId)
		activity.startActivity(wallIntent, null)
		activity.overridePendingTransition(R.anim.new_activity_zoom_in, R.anim.old_activity_zoom_out)
	}

	/**
	 * Reads the product from the activity's own intent. On API 33 and later it uses
	 * IntentCompat.getProductExtra; earlier versions use getSerializableExtra, where anything that
	 * is not a Product becomes null.
	 */
	private fun openProduct(extras: Bundle) {
		showEntryFor(22)
		val intent = activity.intent
		val product: Product?
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			product = IntentCompat.getProductExtra(intent) as Product?
		}
		else {
			val obj = intent.getSerializableExtra("product")
			product = if (obj is Product) obj else null
		}

		// A null product is logged with id 0, and ProductDetailActivity is still started with a
		// null "product" extra.
		MKApp.di!!.statisticsManager().logEvent(22, 3, 2, product?.id ?: 0)

		val productIntent = Intent(activity, ProductDetailActivity::class.java)
		productIntent.putExtra("product", product)
		activity.startActivity(productIntent, null)
		activity.overridePendingTransition(R.anim.new_activity_zoom_in, R.anim.old_activity_zoom_out)
	}

	/**
	 * Finds the menu entry by id and shows it with both flags false.
	 */
	private fun showEntryFor(id: Int) {
		activity.showEntry(activity.findMenuEntry(id), false, false)
	}

}
