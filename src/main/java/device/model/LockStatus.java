/*
 * Mutable snapshot of a lock's state: locked, opened, low battery, battery value and a changed
 * flag; it is not Serializable.
 */
package device.model;

public class LockStatus {
	public boolean locked;
	public boolean opened;
	public boolean lowBattery;
	/**
	 * lowBattery is stored on its own and is not derived from batteryValue.
	 */
	public int batteryValue;
	/**
	 * No setter updates changed, so callers must set it themselves.
	 */
	public boolean changed;

	public int getBatteryValue() {
		return batteryValue;
	}

	public boolean isChanged() {
		return changed;
	}

	public boolean isLocked() {
		return locked;
	}

	public boolean isLowBattery() {
		return lowBattery;
	}

	public boolean isOpened() {
		return opened;
	}

	public void setBatteryValue(int batteryValue) {
		this.batteryValue = batteryValue;
	}

	public void setChanged(boolean changed) {
		this.changed = changed;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public void setLowBattery(boolean lowBattery) {
		this.lowBattery = lowBattery;
	}

	public void setOpened(boolean opened) {
		this.opened = opened;
	}

}
