// Stand-in: the minified name g.m0_2 of androidx.annotation.NonNull (a marker annotation).
package g;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface m0_2 {}
