/*
 * Holds a firmware version and two download URLs as plain strings, with no parsing or validation;
 * unlike BridgeInfo, DeviceInfo, GroupInfo and LockSettings, it does not implement Serializable.
 */
package device.model;

public class FirmwareInfo {
	/**
	 * The version is text, so nothing here compares versions.
	 */
	public String latestBleVer;
	public String latestBleFwDownloadUrl;
	public String originBleFwDownloadUrl;

	public String getLatestBleFwDownloadUrl() {
		return latestBleFwDownloadUrl;
	}

	public String getLatestBleVer() {
		return latestBleVer;
	}

	public String getOriginBleFwDownloadUrl() {
		return originBleFwDownloadUrl;
	}

	public void setLatestBleFwDownloadUrl(String latestBleFwDownloadUrl) {
		this.latestBleFwDownloadUrl = latestBleFwDownloadUrl;
	}

	public void setLatestBleVer(String latestBleVer) {
		this.latestBleVer = latestBleVer;
	}

	public void setOriginBleFwDownloadUrl(String originBleFwDownloadUrl) {
		this.originBleFwDownloadUrl = originBleFwDownloadUrl;
	}
}
