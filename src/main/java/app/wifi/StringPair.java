/*
 * Immutable holder: both final fields are set once in the constructor, and either may be null.
 */
package app.wifi;

/**
 * Two strings held together; AuthService uses it for a signed-in user's id and display name.
 */
public class StringPair {

    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
