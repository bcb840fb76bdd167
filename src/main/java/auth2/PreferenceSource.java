/*
 * A single-method lookup from a setting name to an untyped Object.
 */
package auth2;

/**
 * A source of settings read by name.
 */
public interface PreferenceSource {
  Object get(String name);
}
