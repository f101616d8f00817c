/*
 * Holds one language entry with a free-text label and note; lists show it by the display name of
 * its language code.
 */
package admin.callbacks;

import app.ui3.Labeled;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class LanguageOption implements Labeled {
    public String label;
    public String note;
    public String languageCode;

    @Override
    public String getSubtitle() { return null; }

    @Override
    public String getTitle() { return toString(); }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LanguageOption)) return false;
        LanguageOption that = (LanguageOption) o;
        if (!Intrinsics.areEqual(label, that.label)) return false;
        if (!Intrinsics.areEqual(note, that.note)) return false;
        return Intrinsics.areEqual(languageCode, that.languageCode);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, counting null as 0, so equal options
        // give equal hashes.
        int result = label == null ? 0 : label.hashCode();
        result = 31 * result + (note == null ? 0 : note.hashCode());
        result = 31 * result + (languageCode == null ? 0 : languageCode.hashCode());
        return result;
    }

    @Override
    public String toString() {
        if (languageCode != null) {
            // For code "de" this gives the language name in the device's default locale, such as
            // German; a null code yields an empty string.
            String name = new Locale(languageCode).getDisplayLanguage();
            if (name != null) return name;
        }
        return "";
    }
}
