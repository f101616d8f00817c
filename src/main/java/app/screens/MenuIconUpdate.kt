/*
 * Loads menu state on the IO dispatcher, then shows the calendar item only when isPendingUpdate is
 * set, and picks its icon by isDetailsShown.
 */
package app.screens

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.elnobex.mkonferencja.R

internal suspend fun AgendaFragment.menuIconUpdate() {
    withContext(Dispatchers.IO) { loadMenuState() }
    if ((calendarMenuItem != null)) calendarMenuItem?.isVisible = isPendingUpdate
    if (isDetailsShown) calendarMenuItem?.setIcon(requireActivity().getDrawable(R.drawable.m_icon_event))
    else calendarMenuItem?.setIcon(requireActivity().getDrawable(R.drawable.m_icon_collapse))
}
