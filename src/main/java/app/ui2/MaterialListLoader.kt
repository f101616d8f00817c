/*
 * Builds the materials list on the agenda detail screen. Materials are loaded on the IO
 * dispatcher, and then one inflated row per material is appended to materialsContainer, with click
 * listeners, button visibility and a file-type icon set per row. An empty list hides the whole
 * materials section. The class is itself a suspend (CoroutineScope) -> Unit, so it can be passed
 * straight to a coroutine builder. It must resume on the main thread, because it changes views
 * after withContext returns.
 */
package app.ui2

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.elnobex.mkonferencja.MKApp
import pl.elnobex.mkonferencja.R
import pl.elnobex.mkonferencja.activities.AgendaDetailActivity
import app.sync.MaterialFiles

class MaterialListLoader(private val activity: AgendaDetailActivity) : suspend (CoroutineScope) -> Unit {
	/**
	 * The continuation argument is ignored; this constructor only forwards the activity.
	 */
	constructor(activity: AgendaDetailActivity, continuation: Continuation<*>?) : this(activity)

	override suspend fun invoke(scope: CoroutineScope) = load()

	suspend fun load() {
		// The !! throws NullPointerException if LoadMaterialsCoroutine returns null instead of a
		// list.
		val materials = withContext(Dispatchers.IO) { LoadMaterialsCoroutine(MKApp.di!!.agendaDatabase(), activity)() }!!

		if (!materials.isEmpty()) {
			for (i in materials.indices) {
				val material = materials[i]
				val materialView = View.inflate(activity, R.layout.agenda_material_item, null)
				val materialTitle = materialView.findViewById<TextView>(R.id.material_title)
				val materialIcon = materialView.findViewById<ImageView>(R.id.material_icon)
				val materialPlayButton = materialView.findViewById<MaterialButton>(R.id.material_play)
				val materialShareButton = materialView.findViewById<MaterialButton>(R.id.material_share)
				val materialDownloadButton = materialView.findViewById<MaterialButton>(R.id.material_download)

				(activity.binding.materialsContainer as LinearLayout).addView(materialView)

				// One listener class serves all three buttons. The last argument picks the
				// behaviour: 0 for download, 1 for play, 2 for share.
				materialDownloadButton.setOnClickListener(MaterialButtonClickListener(activity, material, 0))

				materialPlayButton.setOnClickListener(MaterialButtonClickListener(activity, material, 1))

				materialShareButton.setOnClickListener(MaterialButtonClickListener(activity, material, 2))

				val config = activity.moduleConfig()
				// The download button is hidden only when a config exists and module 105 is off. A
				// null config leaves it visible.
				if (config != null && !config.isModuleEnabled(105)) {
					materialDownloadButton.visibility = View.GONE
				}

				materialView.setOnClickListener(MaterialClickListener(activity, material, materialPlayButton, 0))

				materialDownloadButton.tag = material
				materialPlayButton.tag = material
				// Play is reset to visible for each row and hidden again when a local file exists
				// for the material's storageKey.
				materialPlayButton.visibility = View.VISIBLE
				if (MaterialFiles.hasMaterialFile(activity, material?.storageKey)) {
					materialPlayButton.visibility = View.GONE
				}

				// Example: title "Slides" and subtitle "Day 1" give "Slides (Day 1)"; an empty or
				// null subtitle gives just "Slides".
				materialTitle.setText(
					String.format(
						"%s%s",
						material.title,
						if (TextUtils.isEmpty(material.subtitle)) "" else " (" + material.subtitle + ")"
					)
				)
				// Default icon. Each later check that passes replaces it, so when several checks
				// pass, the last one in this order decides.
				materialIcon.setImageResource(R.drawable.material_1)

				if (material.fileName != null && D9.h.W(material.fileName!!, ".pdf", false)) {
					materialIcon.setImageResource(R.drawable.material_2)
				}

				if (material.fileName != null && D9.h.W(material.fileName!!, ".doc", false)) {
					materialIcon.setImageResource(R.drawable.material_3)
				}
				if (material.fileName != null && D9.h.W(material.fileName!!, ".docx", false)) {
					materialIcon.setImageResource(R.drawable.material_3)
				}

				if (material.fileName != null && D9.h.W(material.fileName!!, ".ppt", false)) {
					materialIcon.setImageResource(R.drawable.material_4)
				}
				if (material.fileName != null && D9.h.W(material.fileName!!, ".pptx", false)) {
					materialIcon.setImageResource(R.drawable.material_4)
				}
				if (material.fileName != null && D9.h.W(material.fileName!!, ".pps", false)) {
					materialIcon.setImageResource(R.drawable.material_4)
				}
				if (material.fileName != null && D9.h.W(material.fileName!!, ".ppsx", false)) {
					materialIcon.setImageResource(R.drawable.material_4)
				}

				if (material.fileName != null && D9.h.W(material.fileName!!, ".xls", false)) {
					materialIcon.setImageResource(R.drawable.material_5)
				}
				if (material.fileName != null && D9.h.W(material.fileName!!, ".xlsx", false)) {
					materialIcon.setImageResource(R.drawable.material_5)
				}

				// The share button's visibility is changed only in this branch; otherwise it keeps
				// the value from the layout.
				if (material.fileName != null && D9.h.W(material.fileName!!, ".mp3", false)) {
					materialIcon.setImageResource(R.drawable.material_6)
					materialShareButton.visibility = View.VISIBLE
				}
			}
		}
		else {
			(activity.binding.materialsSection as LinearLayout).visibility = View.GONE
		}
	}

}
