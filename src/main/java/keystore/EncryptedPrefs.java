/*
 * Typed getters and setters over one private preferences file. Each put turns its value into text
 * with String.valueOf and encrypts it through CryptoFacade. Each get decrypts the text and parses
 * it, falling back to a per-method default when the text is empty or does not parse. Every value
 * shares the same cipher state, so CryptoFacade.initKeystore has to run first; without it,
 * encryption yields an empty string, which reads back as absent.
 */
package keystore;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values are stored encrypted in "prefEvsaToV3". An empty stored string means absent and is never
 * decrypted.
 */
public class EncryptedPrefs {

    public static boolean getBoolean(Context context, String key) {
        String value = getString(context, key);
        // Boolean.parseBoolean does not throw: "TRUE" gives true, while "1" or "yes" give false.
        return value.equals("") ? false : Boolean.parseBoolean(value);
    }

    public static boolean getBooleanOrTrue(Context context, String key) {
        String value = getString(context, key);
        if (value.equals("")) return true;
        try {
            // A stored "1" reads as false here, since parseBoolean returns false instead of
            // throwing; only an empty value yields the true default.
            return Boolean.parseBoolean(value);
        }catch (Exception e) {}
        return true;
    }

    public static int getIntOrZero(Context context, String key) {
        String value = getString(context, key);
        if (value.equals("")) return 0;
        try {
            // Out-of-range text such as "3000000000" throws NumberFormatException and yields 0.
            return Integer.parseInt(value);
        }catch (Exception e) {}
        return 0;
    }

    public static int getIntOrMinusOne(Context context, String key) {
        String value = getString(context, key);
        if (value.equals("")) return -1;
        try {
            return Integer.parseInt(value);
        }catch (Exception e) {}
        return -1;
    }

    public static int getIntOrOne(Context context, String key) {
        String value = getString(context, key);
        if (value.equals("")) return 1;
        try {
            return Integer.parseInt(value);
        }catch (Exception e) {}

        return 1;
    }

    public static Long getLong(Context context, String key) {
        String value = getString(context, key);
        if (value.equals("")) return 0L;
        try {
            return Long.parseLong(value);
        }catch (Exception e) {}

        return 0L;
    }

    public static String getString(Context context, String key) {
        SharedPreferences sharedPrefs = context.getSharedPreferences("prefEvsaToV3", Context.MODE_PRIVATE);
        String value = sharedPrefs.getString(key, "");
        // A failed decryption comes back as an empty string, which callers treat like an absent
        // key.
        return !value.equals("") ? CryptoFacade.decrypt(value) : value;
    }

    public static void putBoolean(Context context, String key, boolean value) {
        putString(context, key, String.valueOf(value));
    }

    public static void putInt(Context context, String key, int value) {
        putString(context, key, String.valueOf(value));
    }

    public static void putLong(Context context, String key, Long value) {
        // A null Long is stored as the text "null", which getLong then fails to parse and reads as
        // 0.
        putString(context, key, String.valueOf(value));
    }

    public static void putString(Context context, String key, String value) {
        String encryptData = value != null && !value.equals("") ? CryptoFacade.encrypt(value) : "";
        SharedPreferences sharedPrefs = context.getSharedPreferences("prefEvsaToV3", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        editor = sharedPrefs.edit();
        // apply queues an asynchronous write, then commit writes synchronously; its boolean result
        // is ignored.
        editor.putString(key, encryptData).apply();
        editor.commit();
    }
}
