package app.doorlock.api;

import java.io.Serializable;

import json.JsonKey;

/**
 * A group's uid and name, mapped from JSON.
 */
public class GroupInfo implements Serializable {

    @JsonKey("groupUid")
    public String groupUid;

    @JsonKey("name")
    public String name;


    public String getGroupUid() {
        return groupUid;
    }

    public String getName() {
        return name;
    }
}
