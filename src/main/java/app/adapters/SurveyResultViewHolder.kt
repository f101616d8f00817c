/*
 * A row for one survey in the results list; tapping it opens that survey's per-question results.
 * The constructor caches the title and count views, and !! throws if the layout lacks either one.
 * It also tints the icon with the configured accent colour, or the resource accent when there is
 * no config. onClick reads the survey from the host's SurveyResultsActivity at index b(), so
 * host.target must be that activity and its results must already be loaded.
 */
package app.adapters

import C2.u0_2
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui2.ViewBinder
import pl.elnobex.mkonferencja.MKApp
import pl.elnobex.mkonferencja.R
import pl.elnobex.mkonferencja.activities.SurveyResultQuestionsActivity
import pl.elnobex.mkonferencja.activities.SurveyResultsActivity
import pl.elnobex.mkonferencja.model.SurveysItem

class SurveyResultViewHolder(
    itemView: View,
    val host: ViewBinder?
) : app.recycler.PartHolder(itemView), View.OnClickListener {

    @JvmField
    val questionView: TextView
    @JvmField
    val countView: TextView

    init {
        itemView.setOnClickListener(this)
        questionView = itemView.findViewById<TextView>(R.id.title)!!
        countView = itemView.findViewById<TextView>(R.id.surveyCount)!!

        val itemIcon = itemView.findViewById<ImageView>(R.id.surveyIcon)
        val config = MKApp.instance!!.appConfig()
        val color = config?.colorAccent ?: MKApp.instance!!.getColor(R.color.colorAccent)
        itemIcon?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }

    override fun onClick(view: View) {
        // A tap does nothing when b() is -1 or when there is no host.
        if (b() != -1 && host != null) {
            val position = b()
            val activity = host.target as SurveyResultsActivity
            val resultsResponse = activity.results!!
            val surveyItem = resultsResponse.surveys!![position]
            Intent(activity, SurveyResultQuestionsActivity::class.java).apply {
                val item = surveyItem
                // The survey is sent as a Parcelable under its class simple name, so the receiving
                // screen must read that same key.
                putExtra(SurveysItem::class.simpleName, item as Parcelable)
                activity.startActivity(this, null)
                activity.overridePendingTransition(R.anim.activity_show_no_inline, R.anim.activity_hide_no_inline)
            }
        }
    }
}
