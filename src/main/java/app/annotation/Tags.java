/*
 * Fifteen empty marker annotations, Tag1 to Tag15, nested in Tags. They have no elements and the
 * default class retention, so reflection cannot see them at runtime.
 */
package app.annotation;

public class Tags {

    public @interface Tag1 {}

    public @interface Tag2 {}

    public @interface Tag3 {}

    public @interface Tag4 {}

    public @interface Tag5 {}

    public @interface Tag6 {}

    public @interface Tag7 {}

    public @interface Tag8 {}

    public @interface Tag9 {}

    public @interface Tag10 {}

    public @interface Tag11 {}

    public @interface Tag12 {}

    public @interface Tag13 {}

    public @interface Tag14 {}

    public @interface Tag15 {}
}
