package app.compat;

import android.content.Intent;

import java.io.Serializable;

import app.model.Venue;

/** Reads the participant a chooser screen returns, with the typed getSerializableExtra of API 33. */
public final class SerializableCompat {
    private SerializableCompat() {
    }

    public static Serializable fromIntent(Intent intent) {
        return intent.getSerializableExtra("participant", Venue.class);
    }
}
