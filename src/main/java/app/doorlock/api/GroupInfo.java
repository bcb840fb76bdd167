/*
 * Gson-mapped, Serializable pair of a group uid and a group name, each read back through a getter.
 */
package app.doorlock.api;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class GroupInfo implements Serializable {

    @SerializedName("groupUid")
    public String groupUid;

    @SerializedName("name")
    public String name;


    public String getGroupUid() {
        return groupUid;
    }

    public String getName() {
        return name;
    }
}
