// Stand-in: the minified name n9.c_2 of play-services-basement's @ShowFirstParty (a marker annotation).
package n9;

public @interface c_2 {}
