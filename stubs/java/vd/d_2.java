// Stand-in: the minified name vd.d_2 of a parameter marker annotation (non-null string) of Play services' executors.
package vd;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.PARAMETER)
public @interface d_2 {}
