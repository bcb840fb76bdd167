package app.annotation;

import org.intellij.lang.annotations.Pattern;

/**
 * Java Identifier.
 */
@Pattern("\\p{javaJavaIdentifierStart}\\p{javaJavaIdentifierPart}*")
public @interface Identifier {}
