/*
 * Declares Room access to UserInfo rows: read them all, clear the table, or insert with replace.
 * getAll has no ORDER BY, so the order of the list is not fixed.
 */
package app.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import java.util.List;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import app.doorlock.db.UserInfo;

/**
 * Room DAO for the users known to this account; insert replaces a user with the same userUid.
 */
@Dao
public interface UserInfoDao {
    @Query("SELECT * FROM UserInfo")
    List<UserInfo> getAll();

    @Query("DELETE FROM UserInfo")
    void deleteAll();

    @Insert(onConflict = REPLACE)
    void insert(UserInfo... userInfos);
}
