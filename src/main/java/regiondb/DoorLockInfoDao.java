/*
 * Stores a list of AuthDataInfo records as a single Gson JSON string under the key "regions" in a
 * private preferences file. Records passed to add() wait in memory until commit() reads the stored
 * list, appends them and writes the whole list back, so add() on its own never persists anything.
 * A single shared instance is built lazily from the application context.
 */
package regiondb;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The smart key's stored regions (SharedPreferences "region_db"): add() collects, commit() writes
 * the collected regions after the stored ones, clear()/removeAll() drop them all.
 */
public class DoorLockInfoDao {
    public static DoorLockInfoDao instance;
    public final SharedPreferences prefs;
    public final List<AuthDataInfo> pending = new ArrayList<>();

    public DoorLockInfoDao(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("region_db", Context.MODE_PRIVATE);
    }

    public static DoorLockInfoDao getInstance(Context context) {
        if (instance == null) {
            instance = new DoorLockInfoDao(context);
        }
        return instance;
    }

    public List<AuthDataInfo> getAll() {
        // No stored string means nothing has been committed yet, or clear() removed it, so an
        // empty list is returned.
        String json = prefs.getString("regions", null);
        if (json == null) return new ArrayList<>();
        // The list is parsed fresh on each call, so changing the returned list does not change
        // what is stored.
        return new Gson().fromJson(json, new TypeToken<List<AuthDataInfo>>() {}.getType());
    }

    public void add(AuthDataInfo info) {
        pending.add(info);
    }

    /**
     * Nothing is deduplicated: committing the same record twice stores it twice. apply() writes in
     * the background, while getAll() already sees the new value.
     */
    public void commit() {
        List<AuthDataInfo> all = getAll();
        all.addAll(pending);
        pending.clear();
        prefs.edit().putString("regions", new Gson().toJson(all)).apply();
    }

    /**
     * Drops both the records still waiting in memory and the stored list.
     */
    public void clear() {
        pending.clear();
        prefs.edit().remove("regions").apply();
    }

    public void removeAll() {
        clear();
    }
}
