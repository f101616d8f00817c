/*
 * Handles clicks on agenda question rows, with the behavior fixed by the type given at
 * construction. Each branch does nothing when the adapter has no listener, reads the question from
 * the clicked view's tag and treats listener.target as the AgendaQuestionsActivity. Type 0 goes
 * through the login check and ConferenceSync, type 1 calls voteQuestion with 2, and any other type
 * calls it with 1.
 */
package app.adapters

import android.view.View
import app.core.UserApi
import app.content.ContentInfoHolder as ClickOnItemListener
import app.sync.ConferenceSync
import app.ui2.ApiCallback
import pl.elnobex.mkonferencja.R
import pl.elnobex.mkonferencja.activities.AgendaQuestionsActivity
import app.model.QuestionItem as AgendaQuestion

class QuestionClickListener(adapter: QuestionAdapter, type: Int) : View.OnClickListener {
    val type: Int
    val adapter: QuestionAdapter
    override fun onClick(view: View) {
        var listener: ClickOnItemListener? = null
        when (type) {
            0 -> {
                listener = adapter.listener
                if (listener != null) {
                    val item = view.tag as AgendaQuestion
                    val activity = listener.target as AgendaQuestionsActivity
                    // A logged-out user gets the login dialog; for a logged-in user only a
                    // question with status 1 leads to the message and then the vote request, and
                    // other statuses do nothing.
                    if (!UserApi.isLoggedIn()) activity.showLoginRequiredDialog() else {
                        if (item.status == 1) {
                            val message = activity.getString(R.string.already_voted_question)
                            activity.showMessage(message)
                            // The callback gets the activity, 0 and the question, while the
                            // request itself sends only the question id.
                            val questionCallback = ApiCallback(
                                activity,
                                0,
                                item
                            )
                            val sync = ConferenceSync(activity)
                            sync.voteAgendaItemQuestion(
                                item.id,
                                questionCallback
                            )
                        }
                    }
                }
            }
            1 -> {
                listener = adapter.listener
                if (listener != null) {
                    val item = view.tag as AgendaQuestion
                    val activity = listener.target as AgendaQuestionsActivity
                    AgendaQuestionsActivity.voteQuestion(activity, item, 2)
                }
            }
            else -> {
                listener = adapter.listener
                if (listener != null) {
                    val item = view.tag as AgendaQuestion
                    AgendaQuestionsActivity.voteQuestion(
                        listener.target as AgendaQuestionsActivity,
                        item,
                        1
                    )
                }
            }
        }
    }

    init {
        this.adapter = adapter
        this.type = type
    }
}
