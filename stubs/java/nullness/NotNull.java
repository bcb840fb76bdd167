// Stand-in: nullness.NotNull, a marker annotation of the tree (the meaning of androidx.annotation.NonNull).
package nullness;

public @interface NotNull {}
