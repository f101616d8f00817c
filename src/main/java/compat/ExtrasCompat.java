package compat;

import android.content.Intent;

import pl.elnobex.mkonferencja.model.AgendaItem;

/**
 * Reads the agenda item an agenda screen is opened with (API 33 and later, where the type is
 * given).
 */
public final class ExtrasCompat {
    private ExtrasCompat() {
    }

    public static AgendaItem getSerializable(Intent intent) {
        return intent.getSerializableExtra("tag_agenda_item", AgendaItem.class);
    }
}
