/*
 * Holder of a nested Gson body: a name plus a list of door lock uids, written as name and
 * doorLockUidList.
 */
package app.user;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * Body for creating a manual (family) user that has no account of its own.
 */
public class ManualUsers {
    public static class ManualUserRequest {
        @SerializedName("name")
        public String name;
        @SerializedName("doorLockUidList")
        public ArrayList<String> doorLockUidList;

        public void setName(String name) {
            this.name = name;
        }

        /**
         * The list reference is stored as passed, so later changes to that list show up in the
         * body.
         */
        public void setDoorLockUidList(ArrayList<String> doorLockUidList) {
            this.doorLockUidList = doorLockUidList;
        }
    }
}
