/*
 * Room entity for the UserInfo table, one row per user keyed by userUid, holding the login
 * account, display name, language and image path. Every column except the key is nullable text,
 * and the accessors read and write the public fields without checks.
 */
package app.doorlock.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import androidx.annotation.NonNull;

@Entity(tableName = "UserInfo")
public class UserInfo {

    @PrimaryKey
    @NonNull
    public String userUid;

    @ColumnInfo(name = "account")
    public String account;

    @ColumnInfo(name = "name")
    public String name;

    /**
     * lang is stored exactly as given, and no format is checked here.
     */
    @ColumnInfo(name = "lang")
    public String lang;

    @ColumnInfo(name = "imagePath")
    public String imagePath;

    /**
     获取登录帐号
     @return 登录帐号
     */
    public String getAccount() {
        return account;
    }

    /**
     设置登录帐号
     */
    public void setAccount(String account) {
        this.account = account;
    }

    /**
     获取用户头像存储路径
     @return 用户头像存储路径
     */
    public String getImagePath() {
        return imagePath;
    }

    /**
     设置用户头像存储路径
     */
    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     获取使用语言
     @return 使用语言
     */
    public String getLang() {
        return lang;
    }

    /**
     设置使用语言
     */
    public void setLang(String lang) {
        this.lang = lang;
    }

    /**
     获取用户名称
     @return 用户名称
     */
    public String getName() {
        return name;
    }

    /**
     设置用户名称
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     获取用户UniqueId
     @return 用户UniqueId
     */
    @NonNull
    public String getUserUid() {
        return userUid;
    }

    /**
     设置用户UniqueId
     */
    public void setUserUid(@NonNull String userUid) {
        this.userUid = userUid;
    }
}
