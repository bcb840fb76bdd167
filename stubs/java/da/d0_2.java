// Stand-in: minified name of a @VisibleForTesting marker annotation.
package da;

public @interface d0_2 {
}
