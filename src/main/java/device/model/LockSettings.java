/*
 * Serializable bean of lock options: double authentication, volume, auto-lock, re-lock time and a
 * time-limited PIN flag, all read and written through plain accessors.
 */
package device.model;

import java.io.Serializable;

public class LockSettings implements Serializable {
	public boolean doubleAuthentication;
	/**
	 * Unlike the boolean and int fields, this reference defaults to null rather than to a level;
	 * as an enum, Volume serializes by name.
	 */
	public Volume volume;
	public boolean autoLockLock;
	/**
	 * Plain int with no unit or range enforced here; it defaults to 0.
	 */
	public int reLockTime;
	public boolean deviceTimeLimitedPinCode;

	public int getReLockTime() {
		return reLockTime;
	}

	public Volume getVolume() {
		return volume;
	}

	public boolean isAutoLockLock() {
		return autoLockLock;
	}

	public boolean isDeviceTimeLimitedPinCode() {
		return deviceTimeLimitedPinCode;
	}

	public boolean isDoubleAuthentication() {
		return doubleAuthentication;
	}

	public void setAutoLockLock(boolean autoLockLock) {
		this.autoLockLock = autoLockLock;
	}

	public void setDeviceTimeLimitedPinCode(boolean deviceTimeLimitedPinCode) {
		this.deviceTimeLimitedPinCode = deviceTimeLimitedPinCode;
	}

	public void setDoubleAuthentication(boolean doubleAuthentication) {
		this.doubleAuthentication = doubleAuthentication;
	}

	public void setReLockTime(int reLockTime) {
		this.reLockTime = reLockTime;
	}

	public void setVolume(Volume volume) {
		this.volume = volume;
	}
}
