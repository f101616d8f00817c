package app.util

/** Checks on colour values written as hex digits. */
object HexColors {
    /** True for RRGGBB or AARRGGBB hex digits (without "#"), e.g. "FF0000"; false for null. */
    @JvmStatic
    fun isHexColor(text: String?): Boolean =
        text != null && (text.length == 6 || text.length == 8) && text.all { Character.digit(it, 16) >= 0 }
}
