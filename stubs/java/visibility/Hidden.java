// Stand-in: a marker annotation for members hidden from the public API.
package visibility;

public @interface Hidden {
}
