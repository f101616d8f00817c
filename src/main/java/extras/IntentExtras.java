package extras;

import android.content.Intent;

import app.model.AgendaItemRoom;
import app.model.Venue;
import pl.elnobex.mkonferencja.model.FileInfo;

/**
 * Reads the typed extras screens are opened with (API 33 and later, where the type is given).
 */
public final class IntentExtras {
    private IntentExtras() {
    }

    public static AgendaItemRoom getSpeaker(Intent intent) {
        return intent.getSerializableExtra("tag_speaker", AgendaItemRoom.class);
    }

    public static Venue getParticipant(Intent intent) {
        return intent.getSerializableExtra("participant", Venue.class);
    }

    public static FileInfo readWallMessage(Intent intent) {
        return intent.getSerializableExtra("wallMessage", FileInfo.class);
    }
}
