/*
 * Turns two kinds of list content into list rows. Mode 0, set by the four-argument constructor,
 * shows activities or activity categories. Mode 1, set by the context-only constructor, shows
 * products or product categories. The compact flag picks the backing list: alternateItems
 * (categories) when true, primaryItems otherwise. getCount, getItem and getView all branch on mode
 * and compact in the same way. getView inflates a compact or full layout on first use, keeps the
 * looked-up views in a holder stored in the view's tag, and rebinds every field when a row is
 * reused.
 */
package app.adapters

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.model.Activity2
import app.model.ActivityCategory
import app.shop.Product
import app.shop.ProductCategory
import app.sync.DateFormats
import app.sync.ImageLoader
import app.util.AppHelpers
import pl.elnobex.mkonferencja.R
import lists.ListUtils

class ItemListAdapter : BaseContextAdapter {
    /**
     * True selects category rows from alternateItems and false selects item rows from
     * primaryItems. It also picks the layout, but only when a row is first inflated, so a recycled
     * row keeps the layout it was created with.
     */
    var compact = false

    /**
     * 0 means activities and any other value (1 here) means products; it is fixed by whichever
     * constructor ran.
     */
    val mode: Int
    /**
     * Holds Activity2 objects in mode 0 and Product objects in mode 1. Entries are cast to those
     * types without checks, so a wrong element type throws ClassCastException when the row is
     * bound.
     */
    var primaryItems: ArrayList<Any>? = null
    /**
     * Holds ActivityCategory objects in mode 0 and ProductCategory objects in mode 1; it is read
     * only while compact is true.
     */
    var alternateItems: ArrayList<Any>? = null

    /* Constructor for product list view */
    constructor(
        context: Context?
    ) : super(context) {
        // Leaves both lists null, so callers fill them through the public properties.
        mode = 1
    }

    /* Constructor for list activity view */
    constructor(
        compact: Boolean,
        activities: ArrayList<Any>,
        images: ArrayList<Any>,
        activity: FragmentActivity
    ) : super(activity) {
        mode = 0
        this.compact = compact
        // The images argument becomes the category list that is shown in compact mode.
        primaryItems = activities
        alternateItems = images
    }

    /**
     * Mode 0 dereferences the active list with !!, so a null list throws here; mode 1 passes the
     * possibly null list to ListUtils for its size.
     */
    override fun getCount(): Int {
        return when (mode) {
            0 -> if (compact) alternateItems!!.size else primaryItems!!.size
            else -> ListUtils.size(if (compact) alternateItems else primaryItems)
        }
    }

    /**
     * Returns the element cast to the type that the mode and compact flag expect, so a mismatched
     * element fails here instead of being returned.
     */
    override fun getItem(i: Int): Any? {
        return when (mode) {
            0 -> if (compact) alternateItems!![i] as ActivityCategory else primaryItems!![i] as Activity2
            else -> if (compact) alternateItems!![i] as ProductCategory else (primaryItems!![i] as Product)
        }
    }

    /**
     * Every row reports id 0 in both modes, so ids cannot tell rows apart.
     */
    override fun getItemId(i: Int): Long {
        return when (mode) {
            0 -> 0
            else -> 0
        }

    }

    /**
     * Binds row i. A recycled view reuses its tagged holder; otherwise a layout is inflated and a
     * new holder is filled. Every field is then set again, because a recycled row still shows the
     * previous item's text, visibility and filters.
     */
    override fun getView(i: Int, view: View?, viewGroup: ViewGroup): View? {
        var v: View
        val holder: ActivityViewHolder
        val product: Product?
        val item: Activity2
        var holder2: CardHolder
        when (mode) {
            0 -> {
                if (view == null) {
                    v = LayoutInflater.from(viewGroup.context).inflate(
                        if (compact) R.layout.item_activity_compact else R.layout.item_activity,
                        viewGroup,
                        false
                    )
                    // The compact layout looks up only the subtitle and the image, so the other
                    // holder fields stay null and the safe calls below skip them.
                    holder = ActivityViewHolder()
                    if (compact) {
                        holder.subtitle = v.findViewById(R.id.compact_subtitle)
                        holder.icon = v.findViewById(R.id.compact_image)
                    } else {
                        holder.title = v.findViewById(R.id.title)
                        holder.subtitle = v.findViewById(R.id.subtitle)
                        holder.time = v.findViewById(R.id.time)
                        holder.icon = v.findViewById(R.id.image)
                        holder.note = v.findViewById(R.id.note)
                        holder.divider = v.findViewById(R.id.divider)
                        holder.arrow = v.findViewById(R.id.arrow)
                        // The accent tint is applied once at inflation because it does not depend
                        // on the item.
                        holder.arrow?.setColorFilter(settings.accentColor)
                    }
                    v.tag = holder
                } else {
                    holder = view.tag as ActivityViewHolder
                    v = view
                }
                if (!compact) {
                    item = primaryItems!![i] as Activity2
                    // Hidden by default so that a recycled row does not keep a date header from
                    // its earlier position.
                    holder.divider?.visibility = View.GONE
                    // A date header appears above the first row and above any row whose start
                    // falls on a different day from the row before it. start is multiplied by 1000
                    // for the day check, so 1700000000 becomes 1700000000000.
                    if (i == 0 || i > 0 && i < primaryItems!!.size) {
                        if (i > 0) { //If not first item, check previous
                            if (!AppHelpers.isSameDay(
                                    item.start * 1000L,
                                    (primaryItems!![i - 1] as Activity2).start * 1000L
                                )
                            ) {
                                holder.divider?.visibility = View.VISIBLE
                                holder.divider?.setBackgroundColor(settings.headerColor)
                                holder.note?.setTextColor(Color.WHITE)
                                holder.note?.text = DateFormats.formatEpochInZone(
                                    settings.timeZone,
                                    item.start,
                                    DateFormats.dayMonthYear
                                )
                            }
                        } else { //Always show first
                            holder.divider?.visibility = View.VISIBLE
                            holder.divider?.setBackgroundColor(settings.headerColor)
                            holder.note?.setTextColor(Color.WHITE)
                            holder.note?.text = DateFormats.formatEpochInZone(
                                settings.timeZone,
                                item.start,
                                DateFormats.dayMonthYear
                            )
                        }
                    }
                    holder.title?.visibility = View.VISIBLE
                    // With hideDates the time line is removed. Otherwise an end of 0 shows only
                    // the start time, and any other end shows the range as start - end.
                    if (!item.hideDates) {
                        if (item.end == 0) {
                            holder.title?.text = DateFormats.formatEpochInZone(
                                settings.timeZone,
                                item.start,
                                DateFormats.dayShortTime
                            )
                        } else {
                            holder.title?.text = (DateFormats.formatEpochInZone(
                                settings.timeZone,
                                item.start,
                                DateFormats.dayShortTime
                            )) + " - " + (DateFormats.formatEpochInZone(
                                settings.timeZone,
                                item.end,
                                DateFormats.dayShortTime
                            ))
                        }
                    } else {
                        holder.title?.visibility = View.GONE
                    }
                    // The trim removes leading and trailing characters up to and including space,
                    // which also covers control characters such as newlines.
                    holder.subtitle?.text = item.name.trim { it <= ' ' }
                    holder.arrow?.visibility = View.GONE
                    holder.icon?.let {
                        ImageLoader.loadImage(
                            it,
                            item.photo,
                            R.drawable.placeholder_activity_small
                        )
                    }

                    // Without a photo the placeholder is centered and tinted with the window
                    // background color. With a photo the image fills the view and any tint left
                    // from reuse is cleared.
                    if (TextUtils.isEmpty(item.photo)) {
                        holder.icon?.scaleType = ImageView.ScaleType.CENTER
                        val iconColor = holder.icon?.resources?.getColor(R.color.theme_window_background)
                        if (iconColor != null) holder.icon?.setColorFilter(iconColor)
                    } else {
                        holder.icon?.scaleType = ImageView.ScaleType.CENTER_CROP
                        holder.icon?.setColorFilter(null)
                    }
                    // registered 1 shows the view label and the arrow. Otherwise the text shows
                    // remaining places: limit 10 with used 3 gives left 7/10, and used 10 gives
                    // the no-seats label. Limit -1 gives unlimited; that check runs last because
                    // -1 also passes the no-seats test.
                    if (item.registered == 1) {
                        holder.time?.text = v.resources?.getString(R.string.button_view)
                        holder.arrow?.visibility = View.VISIBLE
                    } else {
                        holder.time?.text = v.resources?.getString(R.string.label_left) + " " + (item.amountLimit - item.usedCounter) + "/" + item.amountLimit
                        if (item.amountLimit == 0 || item.amountLimit - item.usedCounter <= 0) holder.time?.text = v.resources?.getString(
                            R.string.label_sec_available
                        )
                        if (item.amountLimit == -1) holder.time?.text = v.resources?.getString(R.string.label_unlimited)
                    }
                    // INVISIBLE, not GONE, keeps the row layout the same whether or not
                    // registration is possible.
                    holder.time?.visibility =
                        if (item.canRegister) View.VISIBLE else View.INVISIBLE
                } else {
                    // Compact rows show only the category name and image.
                    val category = alternateItems!![i] as ActivityCategory
                    holder.subtitle?.text = category.name.trim { it <= ' ' }
                    if (TextUtils.isEmpty(category.photo)) {
                        holder.icon?.scaleType = ImageView.ScaleType.CENTER
                        val iconColor = holder.icon?.resources?.getColor(R.color.theme_window_background)
                        if (iconColor != null) holder.icon?.setColorFilter(iconColor)
                    } else {
                        holder.icon?.scaleType = ImageView.ScaleType.CENTER_CROP
                        holder.icon?.setColorFilter(null)
                        // Clears the image of a recycled row before the new photo loads.
                        holder.icon?.setImageDrawable(null)
                    }
                    holder.icon?.let {
                        ImageLoader.loadImage(
                            it,
                            category.photo,
                            R.drawable.placeholder_activity_small
                        )
                    }

                }
            }
            else -> {
                // Mirrors mode 0: compact rows reuse the compact activity layout, and full rows
                // use the card layout.
                if (view == null) {
                    v = LayoutInflater.from(viewGroup.context).inflate(
                        if (compact) R.layout.item_activity_compact else R.layout.item_card, viewGroup, false
                    )
                    holder2 = CardHolder()
                    if (compact) {
                        holder2.subtitleView = v.findViewById(R.id.compact_subtitle)
                        holder2.imageView = v.findViewById(R.id.compact_image)
                    } else {
                        holder2.titleView = v.findViewById(R.id.title)
                        holder2.subtitleView = v.findViewById(R.id.subtitle)
                        holder2.imageView = v.findViewById(R.id.image)

                        val descView: TextView = v.findViewById<TextView>(R.id.note)!!
                        holder2.divider = v.findViewById(R.id.divider)
                        holder2.iconView = v.findViewById(R.id.arrow)
                        holder2.badgeView = v.findViewById(R.id.badge)

                        // The accent tint is set once per inflated card, like the arrow in mode 0.
                        holder2.iconView?.setColorFilter(settings.accentColor)
                    }
                    v.tag = holder2
                } else {
                    holder2 = view.tag as CardHolder
                    v = view
                }
                val context = v.context
                if (!compact) {
                    // product is null when the list is empty, and in that case the whole binding
                    // below is skipped, leaving the view as it was inflated or recycled.
                    product = if (ListUtils.size(primaryItems) > 0) primaryItems!![i] as Product else null
                    if (product != null) {
                        // These !! accesses expect the card layout to provide every view; a
                        // missing one throws NullPointerException.
                        holder2.divider!!.visibility = View.GONE
                        holder2.subtitleView!!.text = product.name
                        holder2.iconView!!.visibility = View.GONE
                        if (TextUtils.isEmpty(product.photo)) {
                            holder2.imageView!!.scaleType = ImageView.ScaleType.CENTER
                            holder2.imageView!!.setColorFilter(context.getColor(R.color.theme_window_background))
                        } else {
                            holder2.imageView!!.scaleType = ImageView.ScaleType.CENTER_CROP
                            holder2.imageView!!.clearColorFilter()
                        }

                        holder2.imageView?.let {
                            ImageLoader.loadSizedImage(it, product.photo,
                                R.drawable.placeholder_product_small, 0, 60)
                        }

                        // Cleared on each bind so that a non-auction product does not show a badge
                        // left from a recycled auction row.
                        holder2!!.badgeView!!.setImageDrawable(null)
                        if (product.auctionable) {
                            holder2.badgeView!!.setImageResource(R.drawable.ic_order)
                            // The icon is shown when bidValue equals auctionCurrentBid.
                            if (product.bidValue == product.auctionCurrentBid) {
                                holder2.iconView!!.visibility = View.VISIBLE
                            }
                            // Times are compared in epoch seconds. An expiresAt below 1 means no
                            // expiry. With expiresAt 100 and now 200 the product counts as
                            // expired. product.auctionFinished also takes this branch.
                            val now = (System.currentTimeMillis() / 1000).toInt()
                            val validUntil = product.auctionEndsAt
                            if (product.auctionFinished || 1 <= validUntil && validUntil < now) {
                                holder2.badgeView!!.setColorFilter(context.getColor(R.color.theme_window_background))
                                // Uses the current bid when it is positive and the list price
                                // otherwise. For example, a current bid of 0.0 with a price of
                                // 20.0 puts 20.0 in the expired text.
                                val price =
                                    if (product.auctionCurrentBid > 0.0) product.auctionCurrentBid else product.price
                                val expired = context.getString(R.string.label_expired)
                                val priceItem = context.getString(
                                    R.string.label_price,
                                    price,
                                    product.currency
                                )
                                // trimIndent strips the shared indentation and the blank first and
                                // last lines, so the two labels end up on separate lines.
                                holder2.titleView!!.text = """
                        $expired
                        $priceItem
                        """.trimIndent()
                            } else {
                                holder2.badgeView!!.setColorFilter(settings.accentColor)
                                // A current bid of exactly 0.0 picks the regular price label, and
                                // the inner conditional then resolves to product.price. Any other
                                // bid uses the sale label, showing the current bid if it is
                                // positive.
                                if (product.auctionCurrentBid == 0.0) {
                                    val priceItem: String = context.getString(
                                        R.string.label_item_price_regular,
                                        if (product.auctionCurrentBid > 0.0) product.auctionCurrentBid else product.price,
                                        product.currency
                                    )
                                    holder2.titleView!!.text = """
                            ${context.getString(R.string.label_membership)}
                            $priceItem
                            """.trimIndent()
                                } else {
                                    val priceItem = context.getString(
                                        R.string.label_item_price_sale,
                                        if (product.auctionCurrentBid > 0.0) product.auctionCurrentBid else product.price,
                                        product.currency
                                    )
                                    holder2.titleView!!.text = """
                            ${context.getString(R.string.label_membership)}
                            $priceItem
                            """.trimIndent()
                                }
                            }
                        } else {
                            // availability 1 marks the product as booked and shows the icon; other
                            // values show stock and discount.
                            if (product.availability == 1) {
                                holder2.titleView!!.text = context.getString(R.string.label_booked)
                                holder2.iconView!!.visibility = View.VISIBLE
                            } else {
                                val capacity = product.amountLimit
                                // Uses the same stock rules as activity rows: limit 5 with used 2
                                // gives left 3/5, used-up stock gives the sold label, and -1 gives
                                // the unlimited label, which is checked last so it wins.
                                holder2.titleView!!.text = context.getString(R.string.label_left) + " " + (capacity - product.usedCounter) + "/" + capacity
                                if (capacity == 0 || capacity - product.usedCounter <= 0) holder2.titleView!!.text = context.getString(R.string.label_sec_sold)
                                if (capacity == -1) holder2.titleView!!.text = context.getString(R.string.label_unlimited)
                                // The newline separates the stock text from the discount text
                                // appended below, and it is added even when no discount follows.
                                holder2.titleView!!.append("\n")
                                // With roundPrices the discount shows as a whole number followed
                                // by the off label, and toInt truncates 12.7 to 12. Otherwise the
                                // discount is formatted with the currency through the price label.
                                if (settings.roundPrices) {
                                    if (product.discount > 0.0f) {
                                        holder2.titleView!!.append(
                                            context.getString(
                                                R.string.label_discount_amount,
                                                product.discount.toInt()
                                            )
                                        )
                                        holder2.titleView!!.append(" " + context.getString(R.string.label_off))
                                    }
                                } else if (product.discount > 0.0f) {
                                    holder2.titleView!!.append(
                                        context.getString(
                                            R.string.label_price,
                                            product.discount,
                                            product.currency
                                        )
                                    )
                                }
                            }
                        }
                    }
                } else {
                    // Compact product rows show only the category name and its image.
                    val category = alternateItems!![i] as ProductCategory
                    holder2.subtitleView!!.text = category.name
                    if (TextUtils.isEmpty(category.photo)) {
                        holder2.imageView!!.scaleType = ImageView.ScaleType.CENTER
                        holder2.imageView!!.setColorFilter(context.getColor(R.color.theme_window_background))
                    } else {
                        holder2.imageView!!.scaleType = ImageView.ScaleType.CENTER_CROP
                        holder2.imageView!!.clearColorFilter()
                    }
                    holder2.imageView?.let {
                        ImageLoader.loadSizedImage(it, category.photo,
                            R.drawable.placeholder_product_small, 0, 60)
                    }
                }
            }
        }
        return v
    }

}
