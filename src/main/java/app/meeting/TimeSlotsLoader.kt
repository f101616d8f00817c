/*
 * Loads meetings into a fresh list on the IO dispatcher, hands them to the screen's adapter, and
 * scrolls the list to the position that the fetch returns.
 */
package app.meeting

import java.util.ArrayList
import app.meetings.MeetingsFragment as MeetingListScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.Meeting

class TimeSlotsLoader(private val host: MeetingListScreen)
{
  suspend fun load()
  {
    val list = ArrayList<Meeting>()
    var limit = 28
    
    withContext(Dispatchers.IO)
    {
      // fetchMeetings fills the list and returns the value that later serves as the scroll
      // position; it starts at 28.
      limit = host.fetchMeetings(list, limit)
    }
    host.adapter?.let()
    {
      
      it.refreshItems(host.context, list)
      it.notifyDataSetChanged()
    }
    (host.viewRef as? app.callback.MeetingsBinding)?.recyclerView?.scrollToPosition(limit)
  }
}
