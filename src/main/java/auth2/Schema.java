/*
 * One method, which reports the message class that this schema handles.
 */
package auth2;

/**
 * How messages of one class are read and written.
 */
public interface Schema<T> {
  Class<T> messageType();
}
