// Stand-in: a marker annotation on firebase-auth callback classes.
package meta;

public @interface Marker {
}
