/*
 * Holds one user's profile as Gson reads or writes it: account, image path, language, display name
 * and user uid. Each is a String under a key equal to its field name, with a plain getter and
 * setter apiece.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable so profiles can pass through Java serialization.
 */
public class UserProfile implements Serializable {

    @SerializedName("account")
    public String account;
    @SerializedName("imagePath")
    public String imagePath;
    @SerializedName("lang")
    public String lang;
    @SerializedName("name")
    public String name;
    /**
     * Any field that is never set or is absent from the JSON stays null.
     */
    @SerializedName("userUid")
    public String userUid;

    public String getAccount() {
        return account;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getLang() {
        return lang;
    }

    public String getName() {
        return name;
    }

    public String getUserUid() {
        return userUid;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserUid(String userUid) {
        this.userUid = userUid;
    }
}
