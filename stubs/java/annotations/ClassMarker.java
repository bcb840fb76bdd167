// Stand-in: annotations.ClassMarker, a marker annotation of the tree (no behaviour).
package annotations;

public @interface ClassMarker {}
