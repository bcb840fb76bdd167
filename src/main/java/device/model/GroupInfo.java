/*
 * Serializable bean for a group's UID, name and guest-mode flag, with getters and setters over
 * public fields.
 */
package device.model;

import java.io.Serializable;

public class GroupInfo implements Serializable {
	public String groupUid;
	public String groupName;
	/**
	 * Defaults to false, so an unpopulated group reads as not in guest mode.
	 */
	public boolean guestMode;

	public String getGroupName() {
		return groupName;
	}

	public String getGroupUid() {
		return groupUid;
	}

	public boolean isGuestMode() {
		return guestMode;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public void setGroupUid(String groupUid) {
		this.groupUid = groupUid;
	}

	public void setGuestMode(boolean guestMode) {
		this.guestMode = guestMode;
	}
}
