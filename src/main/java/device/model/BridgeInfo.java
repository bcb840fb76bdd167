/*
 * Serializable bean holding a bridge's UID, serial number and name; the fields are public, so the
 * getters and setters are not the only way to reach them.
 */
package device.model;

import java.io.Serializable;

public class BridgeInfo implements Serializable {
	public String bridgeUid;
	public String serialNo;
	public String name;

	public String getBridgeUid() {
		return bridgeUid;
	}

	public String getName() {
		return name;
	}

	public String getSerialNo() {
		return serialNo;
	}

	public void setBridgeUid(String bridgeUid) {
		this.bridgeUid = bridgeUid;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}
}
