/*
 * Empty marker interface; it declares no methods.
 */
package auth2;

public interface MessageMarker {}
