/*
 * Holds one mutable int; the constructor accepts any value, not only the two constants.
 */
package safetynet;

public class ErrorState {
	public static final int STATE_ACTIVE = 4;
	public static final int STATE_INACTIVE = 5;
	public int value;

	public ErrorState(int i) {
		this.value = i;
	}

	public int getValue() {
		return this.value;
	}
}
