// Stand-in: the minified name n9.a_2 of play-services-basement's @KeepForSdk (a marker annotation).
package n9;

public @interface a_2 {}
