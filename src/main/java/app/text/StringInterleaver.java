/*
 * Merges two strings one character at a time, taking from s1 first, so "abc" and "xy" give
 * "axbyc". s1 must be as long as s2 or exactly one longer; any other pair throws
 * IllegalArgumentException.
 */
package app.text;

public final class StringInterleaver {
  public static String interleave(String s1, String s2) {
    int diff = s1.length() - s2.length();
    if (diff < 0 || diff > 1) {
      throw new IllegalArgumentException("Invalid input received");
    }
    StringBuilder builder = new StringBuilder(s1.length() + s2.length());
    for (int i = 0; i < s1.length(); i++) {
      builder.append(s1.charAt(i));
      if (s2.length() > i) {
        builder.append(s2.charAt(i));
      }
    }
    return builder.toString();
  }
}
