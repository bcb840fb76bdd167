// Stand-in: a marker annotation of firebase-auth-interop's API members.
package markers;

public @interface ApiMarker {
}
