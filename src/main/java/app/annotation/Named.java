/*
 * Annotation with one required string element, written as @Named("x").
 */
package app.annotation;

public @interface Named {

    String value();
}
