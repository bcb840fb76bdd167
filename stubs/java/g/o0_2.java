// Stand-in: the minified name g.o0_2 of androidx.annotation.Nullable (a marker annotation).
package g;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface o0_2 {}
