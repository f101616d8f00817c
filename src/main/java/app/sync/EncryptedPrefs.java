/*
 * Keeps key-value pairs in the SharedPreferences file named prefName. Unencrypted instances pass
 * values straight through as native types. Encrypted instances store each value as a Base64 string
 * of AES/CBC ciphertext, using a 128-bit key derived by PBKDF2 from a constant password with the
 * device UUID as salt, and the UUID's first 16 characters as IV. Encrypted reads and writes also
 * go through the map in cache, looked up as prefName + "_" + key, so a value is decrypted at most
 * once while the map holds it. ConfigInitializer resolves the salt, the IV and the file lazily, on
 * first use.
 */
package app.sync;

import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.HashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import app.dispatch2.ServiceFactory;
import text.StringFormatter;
import u9.h;

/**
 * SharedPreferences wrapper that can store values AES-encrypted and keeps
 * decrypted values in an in-memory cache.
 */
public final class EncryptedPrefs {
    public final String keyAlgorithm;
    public final String prefName;
    public final boolean encrypted;
    public final String transformation;
    public final kotlin.Lazy cache;
    public final kotlin.Lazy iv;
    public final kotlin.Lazy prefs;
    public final kotlin.Lazy salt;
    public final int keyLength;
    public final int iterations;

    public EncryptedPrefs(String prefName, boolean isEncrypted) {
        h.e(prefName, "prefName");
        this.prefName = prefName;
        this.encrypted = isEncrypted;
        // Each kotlin.Lazy is built on its first getValue call, so no file is opened and no UUID
        // is created until a value is actually needed.
        this.cache = f9.a_2.d(new ServiceFactory(23));
        this.prefs = f9.a_2.d(new ConfigInitializer(this, 0));
        // 10 PBKDF2 iterations and a 128-bit key length give a 16-byte AES key; changing either
        // value changes the key and makes stored values unreadable.
        this.iterations = 10;
        this.keyLength = 128;
        this.transformation = "AES/CBC/PKCS5Padding";
        this.keyAlgorithm = "PBKDF2WithHmacSHA1";
        this.salt = f9.a_2.d(new ConfigInitializer(this, 1));
        this.iv = f9.a_2.d(new ConfigInitializer(this, 2));
    }

    public final SharedPreferences getPrefs() {
        return (SharedPreferences) this.prefs.getValue();
    }

    public final void cachePut(String key, String value) {
        HashMap map = (HashMap) this.cache.getValue();
        map.put(StringFormatter.concat(this.prefName, "_", key), value == null ? "" : value);
    }

    /**
     * Reverses encrypt: it Base64-decodes the text, derives the key again, runs the cipher in mode
     * 2 (Cipher.DECRYPT_MODE) with the same IV and reads the bytes as UTF-8. A wrong key or
     * damaged text throws, and every getter catches that and returns its default.
     */
    public final String decrypt(String encrypted, String key) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        h.e(key, "key");
        System.currentTimeMillis();
        byte[] cipherBytes = Base64.decode(encrypted, 0);
        byte[] derived = deriveKey();
        SecretKeySpec secretKeySpec = new SecretKeySpec(derived, "AES");
        Cipher cipher = Cipher.getInstance(this.transformation);
        h.d(cipher, "getInstance(...)");
        byte[] bytes = ((String) this.iv.getValue()).getBytes(D9.a_2.a);
        h.d(bytes, "getBytes(...)");
        cipher.init(2, secretKeySpec, new IvParameterSpec(bytes));
        byte[] plainBytes = cipher.doFinal(cipherBytes);
        h.b(plainBytes);
        Charset charset = StandardCharsets.UTF_8;
        h.d(charset, "UTF_8");
        String str = new String(plainBytes, charset);
        System.currentTimeMillis();
        return str;
    }

    /**
     * Mode 1 is Cipher.ENCRYPT_MODE, and the Base64 text returned is what gets written to the
     * file. Key and IV are recomputed on every call; nothing is kept between calls.
     */
    public final String encrypt(String plain, String key) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        h.e(key, "key");
        System.currentTimeMillis();
        byte[] derived = deriveKey();
        SecretKeySpec secretKeySpec = new SecretKeySpec(derived, "AES");
        Cipher cipher = Cipher.getInstance(this.transformation);
        h.d(cipher, "getInstance(...)");
        byte[] bytes = ((String) this.iv.getValue()).getBytes(D9.a_2.a);
        h.d(bytes, "getBytes(...)");
        cipher.init(1, secretKeySpec, new IvParameterSpec(bytes));
        h.b(plain);
        byte[] bytes2 = plain.getBytes(D9.a_2.a);
        h.d(bytes2, "getBytes(...)");
        byte[] encryptedBytes = cipher.doFinal(bytes2);
        String encoded = Base64.encodeToString(encryptedBytes, 0);
        h.d(encoded, "encodeToString(...)");
        System.currentTimeMillis();
        return encoded;
    }

    /**
     * Runs PBKDF2WithHmacSHA1 over the constant password with the salt bytes, 10 iterations and
     * 128 bits, giving 16 bytes. On failure it returns an empty array, and new SecretKeySpec then
     * throws IllegalArgumentException. The getters catch that and return their default; the put
     * methods keep the value only in the cache map.
     */
    public final byte[] deriveKey() {
        try {
            SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance(this.keyAlgorithm);
            h.d(secretKeyFactory, "getInstance(...)");
            char[] charArray = "PBKDF2_PASSWORD_PLACEHOLDER".toCharArray();
            h.d(charArray, "toCharArray(...)");
            byte[] bytes = ((String) this.salt.getValue()).getBytes(D9.a_2.a);
            h.d(bytes, "getBytes(...)");
            PBEKeySpec keySpec = new PBEKeySpec(charArray, bytes, this.iterations, this.keyLength);
            byte[] encoded = secretKeyFactory.generateSecret(keySpec).getEncoded();
            h.d(encoded, "getEncoded(...)");
            return encoded;
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return new byte[0];
    }

    /**
     * Returns def when the map has no value. cachePut never stores null, so a cached key always
     * yields its own value, and "" for a null put.
     */
    public final String getCached(String key, String def) {
        HashMap map = (HashMap) this.cache.getValue();
        String str = (String) map.get(this.prefName + "_" + key);
        return str == null ? def : str;
    }

    /**
     * The default comes first and the key second, the reverse of getString2. Encrypted mode stores
     * ints as strings, so the stored text is compared with the default's text before decrypting.
     * With def 0 and nothing stored, getString returns "0" and 0 comes back without decryption. A
     * decrypt or parse failure inside the try also returns def.
     */
    public final int getInt2(int def, String key) {
        h.e(key, "key");
        if (!this.encrypted) {
            return getPrefs().getInt(key, def);
        }
        String defaultValue = def + "";
        if (isCached(key)) {
            String cached = getCached(key, defaultValue);
            h.b(cached);
            return Integer.parseInt(cached);
        }
        try {
            String stringCurrent = getPrefs().getString(key, defaultValue);
            if (h.a(stringCurrent, defaultValue)) {
                return def;
            }
            String intStr = decrypt(stringCurrent, key);
            cachePut(key, intStr);
            return Integer.parseInt(intStr);
        } catch (Exception e) {
            e.printStackTrace();
            return def;
        }
    }

    public final boolean isCached(String key) {
        HashMap map = (HashMap) this.cache.getValue();
        return map.containsKey(this.prefName + "_" + key);
    }

    /**
     * Plain mode writes a native boolean; encrypted mode writes "true" or "false" encrypted, as a
     * string. A file's entries must therefore be read in the same mode they were written. The
     * cache map is updated before encrypting, so if encryption fails this instance still returns
     * the new value while the file keeps the old one. apply() writes to disk asynchronously.
     */
    public final void putBoolean2(String key, boolean value) {
        h.e(key, "key");
        if (!this.encrypted) {
            SharedPreferences prefs = getPrefs();
            prefs.edit().putBoolean(key, value).apply();
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(value);
        String str = stringBuilder.toString();
        cachePut(key, str);
        try {
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append(value);
            String encrypted = encrypt(stringBuilder2.toString(), key);
            SharedPreferences prefs2 = getPrefs();
            prefs2.edit().putString(key, encrypted).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same two modes as putBoolean2, with the int written as decimal text when encrypted: 42
     * becomes "42" before encryption. Value first, then key, matching getInt2's order of default
     * and key.
     */
    public final void putInt2(int value, String key) {
        h.e(key, "key");
        if (!this.encrypted) {
            SharedPreferences prefs = getPrefs();
            prefs.edit().putInt(key, value).apply();
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(value);
        String str = stringBuilder.toString();
        cachePut(key, str);
        try {
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append(value);
            String encrypted = encrypt(stringBuilder2.toString(), key);
            SharedPreferences prefs2 = getPrefs();
            prefs2.edit().putString(key, encrypted).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works as putInt2 does, for longs; getLong2 reads these values back with a fixed default of
     * 0.
     */
    public final void putLong2(long value, String key) {
        h.e(key, "key");
        if (!this.encrypted) {
            SharedPreferences prefs = getPrefs();
            prefs.edit().putLong(key, value).apply();
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(value);
        String str = stringBuilder.toString();
        cachePut(key, str);
        try {
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append(value);
            String encrypted = encrypt(stringBuilder2.toString(), key);
            SharedPreferences prefs2 = getPrefs();
            prefs2.edit().putString(key, encrypted).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * In encrypted mode the cache map is filled before encryption, as in putBoolean2, and a failed
     * encryption leaves the file unchanged.
     */
    public final void putString2(String key, String str) {
        h.e(key, "key");
        if (!this.encrypted) {
            SharedPreferences prefs = getPrefs();
            prefs.edit().putString(key, str).apply();
            return;
        }
        cachePut(key, str);
        try {
            String encrypted = encrypt(str, key);
            SharedPreferences prefs2 = getPrefs();
            prefs2.edit().putString(key, encrypted).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Boolean.parseBoolean gives false for anything other than "true" (case ignored), so decrypted
     * text that is not a boolean reads as false rather than as def. The parsed result is cached as
     * "true" or "false".
     */
    public final boolean getBoolean2(String key, boolean def) {
        h.e(key, "key");
        if (!this.encrypted) {
            return getPrefs().getBoolean(key, def);
        }
        String defaultValue = def + "";
        if (isCached(key)) {
            String cached = getCached(key, defaultValue);
            h.b(cached);
            return Boolean.parseBoolean(cached);
        }
        try {
            String stringCurrent = getPrefs().getString(key, defaultValue);
            if (h.a(stringCurrent, defaultValue)) {
                return def;
            }
            boolean parsed = Boolean.parseBoolean(decrypt(stringCurrent, key));
            cachePut(key, "" + parsed);
            return parsed;
        } catch (Exception e) {
            e.printStackTrace();
            return def;
        }
    }

    /**
     * The default is always 0; "0" is both the default text passed to getString and the raw value
     * that is returned without decryption.
     */
    public final long getLong2(String key) {
        h.e(key, "key");
        if (!this.encrypted) {
            return getPrefs().getLong(key, 0L);
        }
        if (isCached(key)) {
            String cached = getCached(key, "0");
            h.b(cached);
            return Long.parseLong(cached);
        }
        try {
            String stringCurrent = getPrefs().getString(key, "0");
            if (h.a(stringCurrent, "0")) {
                return 0L;
            }
            String decrypted = decrypt(stringCurrent, key);
            cachePut(key, decrypted);
            return Long.parseLong(decrypted);
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    /**
     * In plain mode a stored null also yields str. In encrypted mode a cached key is answered from
     * the map without touching the file, and any decrypt failure returns str.
     */
    public final String getString2(String key, String str) {
        h.e(key, "key");
        if (!this.encrypted) {
            String stringCurrent = getPrefs().getString(key, str);
            return stringCurrent == null ? str : stringCurrent;
        }
        if (isCached(key)) {
            return getCached(key, str);
        }
        try {
            String stringCurrent2 = getPrefs().getString(key, str);
            if (h.a(stringCurrent2, str)) {
                return str;
            }
            String decrypted = decrypt(stringCurrent2, key);
            cachePut(key, decrypted);
            return decrypted;
        } catch (Exception e) {
            e.printStackTrace();
            return str;
        }
    }

    /**
     * Clears both the cache entry and the file entry, so the next read falls back to the default
     * in either mode.
     */
    public final void remove2(String key) {
        h.e(key, "key");
        HashMap map = (HashMap) this.cache.getValue();
        map.remove(this.prefName + "_" + key);
        getPrefs().edit().remove(key).apply();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Remove key ");
        stringBuilder.append(key);
        stringBuilder.toString();
    }

    // The same calls under the plain names most callers use.
    public final String getString(String key, String def) {
        return getString2(key, def);
    }

    public final void putString(String key, String value) {
        putString2(key, value);
    }

    public final boolean getBoolean(String key, boolean def) {
        return getBoolean2(key, def);
    }

    public final void putBoolean(String key, boolean value) {
        putBoolean2(key, value);
    }

    public final int getInt(int def, String key) {
        return getInt2(def, key);
    }

    public final void putInt(int value, String key) {
        putInt2(value, key);
    }

    public final long getLong(String key) {
        return getLong2(key);
    }

    public final void putLong(long value, String key) {
        putLong2(value, key);
    }

    public final void remove(String key) {
        remove2(key);
    }

    /** The keys stored in this file. */
    public final java.util.Set<String> getKeys() {
        // Keys are written as given even when values are encrypted, so this set holds readable key
        // names; it reads the file, not the cache map.
        return getPrefs().getAll().keySet();
    }
}
