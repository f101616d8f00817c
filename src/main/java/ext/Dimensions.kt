package ext

import app.util.CursorUtil

/** This many dp in pixels on the device's display. */
fun Int.dpToPx(): Int = CursorUtil.dpToPx(this)
