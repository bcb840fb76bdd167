/*
 * Declares the Room database that holds eight entity tables at schema version 5, and exposes one
 * data-access object per table through abstract getters. Callers reach it through getInstance,
 * which builds one shared instance on the first call and returns that same object on every later
 * call.
 */
package com.evsato.comm.buff.db;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.InvalidationTracker;

import androidx.annotation.NonNull;

import androidx.room.Database;
import androidx.room.DatabaseConfiguration;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.dao.BridgeInfoDao;
import app.dao.DoorLockEventDao;
import app.dao.DoorLockEventGuestDao;
import app.dao.DoorLockInfoDao;
import app.dao.GroupInfoDao;
import app.dao.GuestAccessableDoorLockInfoDao;
import app.dao.GuestGroupDao;
import app.dao.UserInfoDao;

import app.doorlock.db.BridgeInfo;
import app.doorlock.db.DoorLockEvent2;
import app.doorlock.db.DoorLockEventGuestDto;
import app.doorlock.db.DoorLockInfo;
import app.doorlock.db.GroupInfo;
import app.doorlock.db.GuestAccessableDoorLockInfo;
import app.doorlock.db.GuestGroupInfo;
import app.doorlock.db.UserInfo;

/**
 * Raising the version above 5 without a matching migration makes Room drop and recreate the
 * tables, because the builder below enables destructive fallback, so stored rows are lost.
 */
@Database(entities = {BridgeInfo.class, DoorLockEvent2.class, DoorLockEventGuestDto.class, DoorLockInfo.class, GroupInfo.class, GuestAccessableDoorLockInfo.class, GuestGroupInfo.class, UserInfo.class}, version = 5)
public abstract class AppDatabase extends RoomDatabase {

    // Stays null until the first getInstance call and then holds the built database for the rest
    // of the process.
    public static AppDatabase instance;

    // Room generates an implementation for each abstract getter below, and each getter returns the
    // access object for its matching entity table.
    public abstract UserInfoDao getUserInfoDao();
    public abstract DoorLockInfoDao getDoorLockInfoDao();
    public abstract BridgeInfoDao getBridgeInfoDao();
    public abstract GroupInfoDao getGroupInfoDao();
    public abstract GuestAccessableDoorLockInfoDao getGuestAccessableDoorLockInfoDao();
    public abstract DoorLockEventGuestDao getDoorLockEventGuestDao();
    public abstract DoorLockEventDao getDoorLockEventDao();
    public abstract GuestGroupDao getGuestGroupDao();

    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the stored singleton from holding on to whatever
            // activity or service was passed in. A version mismatch wipes and rebuilds the tables
            // instead of throwing.
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "key_we_pro_db").fallbackToDestructiveMigration().build();
        }
        return instance;
    }

    @Override
    public void clearAllTables() {}

    @Override
    @NonNull
    public InvalidationTracker createInvalidationTracker() {
        return null;
    }

    @Override
    @NonNull
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return null;
    }
}
