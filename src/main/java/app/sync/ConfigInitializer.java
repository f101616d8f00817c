/*
 * Lazy initializers for EncryptedPrefs, chosen by kind: 0 opens the SharedPreferences file named
 * prefName, 1 supplies the key-derivation salt, and any other kind supplies the cipher IV. Salt
 * and IV both come from the device UUID in the unencrypted "publicConfig" store, which is created
 * on first use and is the same entry buildQueryString sends. An unencrypted EncryptedPrefs gets ""
 * for both. Reading through an unencrypted store keeps this code from recursing into its own salt.
 */
package app.sync;

import java.util.UUID;

import pl.elnobex.mkonferencja.MKApp;
import u9.h;

public final class ConfigInitializer implements t9.a_2 {
    public final EncryptedPrefs prefs;
    public final int kind;

    public ConfigInitializer(EncryptedPrefs prefs, int kind) {
        this.kind = kind;
        this.prefs = prefs;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                MKApp.Companion companion = MKApp.Companion;
                companion.getClass();
                MKApp app = MKApp.instance;
                h.b(app);
                // Mode 0 is Context.MODE_PRIVATE.
                return app.getSharedPreferences(prefs.prefName, 0);
            case 1: {
                if (!prefs.encrypted) {
                    return "";
                }
                EncryptedPrefs nested = new EncryptedPrefs("publicConfig", false);
                String uuid = nested.getString2("uuid", "");
                if (uuid == null) {
                    uuid = "";
                }
                if (uuid.length() == 0) {
                    EncryptedPrefs nested2 = new EncryptedPrefs("publicConfig", false);
                    uuid = UUID.randomUUID().toString();
                    h.d(uuid, "toString(...)");
                    nested2.putString2("uuid", uuid);
                }
                return uuid;
            }
            default: {
                if (!prefs.encrypted) {
                    return "";
                }
                EncryptedPrefs nested = new EncryptedPrefs("publicConfig", false);
                String uuid = nested.getString2("uuid", "");
                if (uuid == null) {
                    uuid = "";
                }
                if (uuid.length() == 0) {
                    EncryptedPrefs nested2 = new EncryptedPrefs("publicConfig", false);
                    uuid = UUID.randomUUID().toString();
                    h.d(uuid, "toString(...)");
                    nested2.putString2("uuid", uuid);
                }
                // AES-CBC needs a 16-byte IV and a UUID string has 36 characters, so for example
                // "123e4567-e89b-12d3-a456-426614174000" yields "123e4567-e89b-12".
                uuid = uuid.substring(0, 16);
                h.d(uuid, "substring(...)");
                return uuid;
            }
        }
    }
}
