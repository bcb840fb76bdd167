/*
 * Returns a lambda Schema whose only job is to report the class it was given.
 */
package auth2;

/**
 * Makes a message class's Schema from the class itself.
 */
public final class ReflectionSchemaFactory implements SchemaFactory {
  @Override
  public <T> Schema<T> createSchema(Class<T> messageType) {
    return () -> messageType;
  }
}
