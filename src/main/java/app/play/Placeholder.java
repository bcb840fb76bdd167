/*
 * Empty final class with no fields or methods to use.
 */
package app.play;

public final class Placeholder {
}
