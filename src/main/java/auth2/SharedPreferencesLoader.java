/*
 * Keeps one loader per preferences name in a shared map guarded by the class lock. On devices
 * below API level 24, getInstance looks the name up under that lock and returns a loader already
 * stored for it. clearAll takes the same lock and empties the map.
 */
package auth2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;

import androidx.collection.ArrayMap;

import androidx.annotation.GuardedBy;

import java.util.Iterator;
import java.util.Map;

public final class SharedPreferencesLoader implements PreferenceSource {

  @GuardedBy("SharedPreferencesLoader.class")
  public static final Map<String, SharedPreferencesLoader> INSTANCES =
      new ArrayMap<>();

  public SharedPreferences preferences;
  public SharedPreferences.OnSharedPreferenceChangeListener listener;

  public static SharedPreferencesLoader getInstance(Context context, String prefsName) {

    if (SdkVersionCheck.isAtLeastNougat()) {
      throw new NullPointerException();
    }
    synchronized (SharedPreferencesLoader.class) {
      SharedPreferencesLoader sharedPreferencesLoader = INSTANCES.get(prefsName);
      if (sharedPreferencesLoader != null) {
        return sharedPreferencesLoader;
      }
      // Disk reads are allowed under StrictMode inside this block, and the finally clause restores
      // the previous thread policy on every exit.
      StrictMode.ThreadPolicy original = StrictMode.allowThreadDiskReads();
      try {
        throw new NullPointerException();
      } finally {
        StrictMode.setThreadPolicy(original);
      }
    }
  }

  @Override
  public final Object get(String str) {
    throw new NullPointerException();
  }

  /**
   * static synchronized locks SharedPreferencesLoader.class, the same lock getInstance holds while
   * it reads INSTANCES.
   */
  public static synchronized void clearAll() {
    Map<String, SharedPreferencesLoader> instances = INSTANCES;
    Iterator<SharedPreferencesLoader> iterator = instances.values().iterator();
    if (iterator.hasNext()) {
      SharedPreferences preferences = iterator.next().preferences;
      throw new NullPointerException();
    }
    instances.clear();
  }
}
