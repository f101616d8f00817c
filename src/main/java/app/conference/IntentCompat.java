/*
 * Each getter reads one Serializable extra under a fixed key with the typed getSerializableExtra
 * overload. It returns null when no such extra is present.
 */
package app.conference;

import android.content.Intent;

import app.model.Hotel;
import app.model.Venue;
import app.shop.Product;
import pl.elnobex.mkonferencja.model.ChatMessageInfo;
import pl.elnobex.mkonferencja.model.ConferenceGroup;

/**
 * Reads the typed extras screens are opened with (API 33 and later, where the type is given).
 */
public final class IntentCompat {
    private IntentCompat() {
    }

    /**
     * The key is "participant" but the expected class is Venue, so the sender must put a Venue
     * under that key.
     */
    public static Venue getParticipantExtra(Intent intent) {
        return intent.getSerializableExtra("participant", Venue.class);
    }

    public static Product getProductExtra(Intent intent) {
        return intent.getSerializableExtra("product", Product.class);
    }

    public static Hotel getHotel(Intent intent) {
        // Uses the key "tag_hotel", which the opening screen must also use.
        return intent.getSerializableExtra("tag_hotel", Hotel.class);
    }

    public static ConferenceGroup getGroup(Intent intent) {
        return intent.getSerializableExtra("group", ConferenceGroup.class);
    }

    /**
     * The "conference" key is read as a ChatMessageInfo.
     */
    public static ChatMessageInfo getConference(Intent intent) {
        return intent.getSerializableExtra("conference", ChatMessageInfo.class);
    }
}
