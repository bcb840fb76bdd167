/*
 * Typed read and write helpers over one private SharedPreferences file. Every getter goes through
 * getPreferencesString and every setter through setPreferencesString. Getters turn the decrypted
 * text back into a boolean, int or Long, and fall back to a fixed default (false or true, 0 or 1,
 * 0L) when the key is unset or the text does not parse. Setters turn the value into text with
 * String.valueOf before it is encrypted.
 */
package com.evsato.evsato.sdk.doorlock.device.helper;

import android.content.Context;
import android.content.SharedPreferences;

import app.keystore.PreferenceCipher;

/**
 * Every value is stored as an encrypted string in the "prefEvsaToV3" file, and an empty string
 * means "not set" on both the read and write side.
 */
public class PreferencesUtilApi {
    /**
     * Unset reads as false, and any stored text other than "true" (case ignored by
     * Boolean.valueOf) also gives false.
     */
    public static boolean getPreferencesBool(Context context, String prefId) {
        boolean z = false;
        String pref = getPreferencesString(context, prefId);

        if (!pref.equals("")) {
            return Boolean.valueOf(pref);
        } else {
            return z;
        }
    }

    /**
     * Unlike getPreferencesBool, an unset key reads as true, but stored text such as "yes" still
     * gives false because only "true" parses as true.
     */
    public static boolean getPreferencesBoolTrue(Context context, String prefId) {
        boolean z = true;
        String pref = getPreferencesString(context, prefId);

        if (!pref.equals("")) {
            return Boolean.valueOf(pref);
        } else {
            return z;
        }
    }

    public static int getPreferencesInt(Context context, String prefId) {
        int z = 0;
        String pref = getPreferencesString(context, prefId);

        if (!pref.equals("")) {
            try {
                // Text that is not a valid int, such as "abc" or "3000000000", throws and falls
                // back to 0.
                return Integer.valueOf(pref);
            } catch (Exception e) {
                return z;
            }
        } else {
            return z;
        }
    }

    /**
     * Same parsing as getPreferencesInt, but both an unset key and unparsable text give 1.
     */
    public static int getPreferencesIntDefOne(Context context, String prefId) {
        int z = 1;
        String pref = getPreferencesString(context, prefId);

        if (!pref.equals("")) {
            try {
                return Integer.valueOf(pref);
            } catch (Exception e) {
                return z;
            }
        } else {
            return z;
        }
    }


    /**
     * Returns a boxed Long, never null here: unset or unparsable text gives 0L.
     */
    public static Long getPreferencesLong(Context context, String prefId) {
        Long z = 0L;
        String pref = getPreferencesString(context, prefId);

        if (!pref.equals("")) {
            try {
                return Long.valueOf(pref);
            } catch (Exception e) {
                return z;
            }
        } else {
            return z;
        }
    }

    public static String getPreferencesString(Context context, String prefId) {
        SharedPreferences prefs = context.getSharedPreferences("prefEvsaToV3", Context.MODE_PRIVATE);

        String result = prefs.getString(prefId, "");

        // An unset key returns "" directly, so the cipher is only asked to decrypt stored
        // non-empty text.
        if (!result.equals("")) {
            return PreferenceCipher.decrypt(context, result);
        } else {
            return result;
        }
    }

    public static void setPreferencesBool(Context context, String prefId, boolean prefValue) {
        setPreferencesString(context, prefId, String.valueOf(prefValue));
    }

    public static void setPreferencesInt(Context context, String prefId, int prefValue) {
        setPreferencesString(context, prefId, String.valueOf(prefValue));
    }

    public static void setPreferencesLong(Context context, String prefId, Long prefValue) {
        // A null Long is written as the text "null", which is non-empty and so gets encrypted;
        // getPreferencesLong later fails to parse it and returns 0L.
        setPreferencesString(context, prefId, String.valueOf(prefValue));
    }

    public static void setPreferencesString(Context context, String prefId, String prefValue) {
        // Both null and "" are stored as "", which every getter reads as unset, so neither is
        // passed to the cipher.
        if (prefValue != null && !prefValue.equals("")) {
            prefValue = PreferenceCipher.encrypt(context, prefValue);
        } else {
            prefValue = "";
        }

        SharedPreferences prefs = context.getSharedPreferences("prefEvsaToV3", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putString(prefId, prefValue).apply();

        editor.commit();
    }
}
