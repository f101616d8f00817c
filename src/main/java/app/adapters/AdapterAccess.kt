package app.adapters

import android.view.View
import app.sync.AppConfig
import pl.elnobex.mkonferencja.MKApp

// The app state and config values the list adapters read, under the names they use.

/** The settings of the active conference, or null while none is selected. */
fun MKApp.appConfig(): AppConfig? = getAppConfig()

/** The active selection and its conference slug (null while none is selected). */
fun MKApp.currentConference(): Pair<Any, String?> = Pair(getActiveConfig(), getSlug())

/** Tint of the row arrows and badges: the config's accent colour. */
val AppConfig.accentColor: Int get() = colorAccent

/** The theme's main colour. */
val AppConfig.mainColor: Int get() = colorPrimary

/** Background of the date header rows: the config's primary colour. */
val AppConfig.headerColor: Int get() = colorPrimary

/** The conference time zone id. */
val AppConfig.timeZone: String? get() = timezone

/** Products paid with gamification points: whole amounts, discounts in percent. */
val AppConfig.roundPrices: Boolean get() = productFromGamification

/** The row view of a forecast day. */
val ForecastViewHolder.root: View get() = itemView

/** Whether the conference has the module of this type enabled. */
fun AppConfig.hasFeature(type: Int): Boolean = isModuleEnabled(type)

/** The rows of a ListAdapter. */
val ListAdapter.data: java.util.ArrayList<*> get() = items

/** The adapter position of the bound comment row, or -1 (RecyclerView.NO_POSITION). */
fun UserViewHolder.b(): Int = bindingAdapterPosition
