/*
 * Serializable request body carrying a group uid, a name, a newGroupName, a public key string and
 * a country code under the JSON names in each @SerializedName. Setters fill it and getters read it
 * back; nothing checks or links the fields, so a field left unset stays null and, with Gson's
 * default settings, is left out of the JSON.
 */
package app.doorlock.api;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class GroupUpdateRequest implements Serializable {

    @SerializedName("groupUid")
    public String groupUid;

    @SerializedName("name")
    public String name;

    @SerializedName("newGroupName")
    public String newGroupName;

    @SerializedName("pubKey")
    public String pubKey;

    @SerializedName("countryCode")
    public String countryCode;


    public String getCountryCode() {
        return countryCode;
    }

    public String getGroupUid() {
        return groupUid;
    }

    public String getName() {
        return name;
    }

    public String getNewGroupName() {
        return newGroupName;
    }

    public String getPubKey() {
        return pubKey;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setGroupUid(String groupUid) {
        this.groupUid = groupUid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewGroupName(String newGroupName) {
        this.newGroupName = newGroupName;
    }

    public void setPubKey(String pubKey) {
        this.pubKey = pubKey;
    }
}
