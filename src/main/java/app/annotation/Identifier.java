package app.annotation;

/**
 * Java Identifier.
 */
@Pattern2("\\p{javaJavaIdentifierStart}\\p{javaJavaIdentifierPart}*")
public @interface Identifier {}
