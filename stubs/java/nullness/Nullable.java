// Stand-in: nullness.Nullable, a marker annotation of the tree (the meaning of androidx.annotation.Nullable).
package nullness;

public @interface Nullable {}
