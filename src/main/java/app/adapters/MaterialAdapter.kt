/*
 * Shows a list of Material entries as rows from view_material_item, each with a type icon, a
 * title, a size line and up to three buttons. The init block looks up the conference theme before
 * any row is created, and onCreateViewHolder uses it to tint the buttons and possibly collapse the
 * third one. Every click goes to an ActionButtonClickListener that carries this adapter, the
 * holder and a fixed code. onBindViewHolder resets icon and visibility on each call because
 * holders are reused.
 */
package app.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.screens.MaterialActionHandler
import app.adapters.ItemClickListener as ActionButtonClickListener
import app.sync.AppConfig
import app.sync.MaterialFiles
import lists.ListUtils
import com.google.android.material.button.MaterialButton
import pl.elnobex.mkonferencja.MKApp
import pl.elnobex.mkonferencja.R
import pl.elnobex.mkonferencja.model.Material
import java.text.SimpleDateFormat
import java.util.Locale

class MaterialAdapter (items: List<Material>?, @JvmField val clickHandler: MaterialActionHandler, @JvmField val openHandler: MaterialActionHandler, @JvmField val downloadHandler: MaterialActionHandler) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<Material>? = null
    var theme: AppConfig? = null
    val formatter = SimpleDateFormat("EEEE, dd MMMM", Locale.getDefault())
    override fun getItemCount(): Int {
        return ListUtils.size(items)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as ButtonViewHolder
        val item = getItem(position)
        val primaryButton = h.primaryButton
        val iconView = h.iconView
        val secondaryButton = h.secondaryButton
        // Visibility is set back to visible first, since a recycled holder may still carry GONE
        // from an earlier row; the button is hidden only when hasMaterialFile returns true for the
        // item's url.
        secondaryButton?.visibility = View.VISIBLE
        if (MaterialFiles.hasMaterialFile(h.root!!.context, item?.url)) {
            secondaryButton?.visibility = View.GONE
        }
        primaryButton?.visibility = View.GONE
        h.titleView?.text = item?.name
        h.subtitleView?.text = item?.fileSize ?: ""
        // Each later extension check may overwrite this default, so the last matching group wins:
        // a fileName ending in .pdf with a url ending in .xls shows the xls icon. endsWith is
        // case-sensitive, so a name ending in .PDF keeps the default icon.
        iconView?.setImageResource(R.drawable.ic_type_default)
        val fn = item?.fileName
        val ft = item?.url
        if (fn?.endsWith(".pdf") == true || ft?.endsWith(".pdf") == true) {
            iconView?.setImageResource(R.drawable.pdf)
        }
        if (fn?.endsWith(".doc") == true || fn?.endsWith(".docx") == true || ft?.endsWith(".doc") == true || ft?.endsWith(".docx") == true) {
            iconView?.setImageResource(R.drawable.doc)
        }
        if (fn?.endsWith(".ppt") == true || fn?.endsWith(".pptx") == true || fn?.endsWith(".pps") == true || fn?.endsWith(".ppsx") == true
        || ft?.endsWith(".ppt") == true || ft?.endsWith(".pptx") == true || ft?.endsWith(".pps") == true || ft?.endsWith(".ppsx") == true) {
            iconView?.setImageResource(R.drawable.ppt)
        }
        if (fn?.endsWith(".xls") == true || fn?.endsWith(".xlsx") == true || ft?.endsWith(".xls") == true || ft?.endsWith(".xlsx") == true) {
            iconView?.setImageResource(R.drawable.xls)
        }
        // Only fileName is checked here, and this is the one case that shows the first button,
        // which is hidden above for every other row.
        if (fn?.endsWith(".mp3") == true) {
            iconView?.setImageResource(R.drawable.ic_type_mp3)
            primaryButton?.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_material_item, parent, false)
        val holder = ButtonViewHolder(view)
        holder.root = view
        holder.titleView = view.findViewById(R.id.title)
        holder.subtitleView = view.findViewById(R.id.subtitle)
        holder.iconView = view.findViewById(R.id.icon)
        val firstButton = view.findViewById<MaterialButton?>(R.id.button1)
        holder.primaryButton = firstButton
        val secondButton = view.findViewById<MaterialButton?>(R.id.button2)
        holder.secondaryButton = secondButton
        val thirdButton = view.findViewById<MaterialButton?>(R.id.button3)
        firstButton?.iconTint = ColorStateList.valueOf(theme?.mainColor ?: Color.GRAY)
        secondButton?.iconTint = ColorStateList.valueOf(theme?.mainColor ?: Color.GRAY)
        thirdButton?.iconTint = ColorStateList.valueOf(theme?.mainColor ?: Color.GRAY)
        // Without feature 105 the third button is collapsed and disabled
        if (!(theme?.hasFeature(105) != false)) {
            // A null theme makes the condition false, so collapsing happens only when a theme
            // exists and hasFeature(105) returns false; width 1, zero alpha and disabled keep the
            // button in the layout but unseen and unclickable.
            val lp = thirdButton?.layoutParams as RelativeLayout.LayoutParams
            lp.width = 1
            thirdButton?.layoutParams = lp
            thirdButton?.alpha = 0.0f
            thirdButton?.isEnabled = false
        }

        // Codes are 0 for the whole row, 1 for the first button, 2 for the third and 3 for the
        // second; the third button gets its listener even when disabled above.
        view.setOnClickListener(ActionButtonClickListener(this, holder, 0))
        firstButton?.setOnClickListener(ActionButtonClickListener(this, holder, 1))
        thirdButton?.setOnClickListener(ActionButtonClickListener(this, holder, 2))
        secondButton?.setOnClickListener(ActionButtonClickListener(this, holder, 3))
        return holder
    }

    fun getItem(position: Int): Material? {
        // Returns null both for a position outside the list and when items is null.
        return items?.getOrNull(position)
    }

    init {
        this.items = items
        // theme stays null when currentConference() has a null second value; the !! throws if
        // MKApp.instance is not set yet.
        theme = MKApp.instance!!.takeIf { (it.currentConference().second as String?) != null }?.appConfig()
    }
}
