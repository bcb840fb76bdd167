// Stand-in: app.annotation.NonNull2, a marker annotation of the tree (the meaning of androidx.annotation.NonNull).
package app.annotation;

public @interface NonNull2 {}
