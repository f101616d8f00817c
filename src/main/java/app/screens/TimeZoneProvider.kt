package app.screens

import androidx.lifecycle.MutableLiveData

/**
 * The app-wide "agenda data changed" flag the agenda screen observes: true makes it reload, and
 * the observer (ActionHandler kind 17) sets it back to false.
 */
object TimeZoneProvider {
    class Flag : MutableLiveData<Boolean>(false) {
        /** Sets the flag from any thread. */
        fun set(value: Boolean) = postValue(value)
    }

    private val flag = Flag()

    @JvmStatic
    fun liveData(): Flag = flag
}
