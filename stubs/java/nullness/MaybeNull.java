// Stand-in: nullness.MaybeNull, a marker annotation of the tree (the meaning of androidx.annotation.Nullable).
package nullness;

public @interface MaybeNull {}
