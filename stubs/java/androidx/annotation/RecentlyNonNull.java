// Stand-in: androidx.annotation.RecentlyNonNull of newer androidx.annotation releases (the served 1.1.0 lacks it);
// a plain marker, as app/location's Play services interfaces write it.
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {}
