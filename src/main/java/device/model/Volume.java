/*
 * Three volume levels, with ordinals MUTE 0, LOW 1, HIGH 2.
 */
package device.model;

public enum Volume {
	MUTE,
	LOW,
	HIGH
}
