package app.meeting

import app.sync.ResponseStatus
import pl.elnobex.mkonferencja.meeting.MeetingTimeSlotsActivity

/** What the time slot screen sends: the slots marked on its pages. */
class UiDataPlace(val activity: MeetingTimeSlotsActivity)

object MeetingManager {
    /** Saves the user's marked slots (syncTimeSlots) and returns the server's status and reply. */
    suspend fun editMeetingRequest(ui: UiDataPlace): Pair<ResponseStatus, Any?> {
        var response: Pair<ResponseStatus, Any?> = Pair(ResponseStatus(-1), null)
        syncTimeSlots(ui.activity) { response = it }
        return response
    }
}
