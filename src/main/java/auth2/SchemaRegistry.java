/*
 * Process-wide cache of message schemas keyed by message class. schemaFor returns a cached schema,
 * or builds one with the reflection-based factory and stores it with putIfAbsent. This way all
 * callers end up sharing one schema per class.
 */
package auth2;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class SchemaRegistry {

  public static SchemaRegistry getInstance() {
    return INSTANCE;
  }

  /**
   * Built at class load; getInstance always returns this instance.
   */
  public static final SchemaRegistry INSTANCE = new SchemaRegistry();

  public final SchemaFactory schemaFactory;

  public final ConcurrentMap<Class<?>, Schema<?>> schemaCache = new ConcurrentHashMap<>();

  public final <T> Schema<T> schemaFor(Class<T> messageType) {
    // A null class fails here, before the cache is read, since ConcurrentHashMap rejects null
    // keys.
    Internal.checkNotNull(messageType, "messageType");

    @SuppressWarnings("unchecked")
    Schema<T> schema = (Schema<T>) schemaCache.get(messageType);
    if (schema != null) {
      return schema;
    }

    // Concurrent callers may each create a schema; the first one stored is returned to all.
    schema = schemaFactory.createSchema(messageType);
    Internal.checkNotNull(messageType, "messageType");
    Internal.checkNotNull(schema, "schema");
    @SuppressWarnings("unchecked")
    Schema<T> previous = (Schema<T>) schemaCache.putIfAbsent(messageType, schema);
    if (previous != null) {
      return previous;
    }
    return schema;
  }

  public SchemaRegistry() {
    try{
      this.schemaFactory = new ReflectionSchemaFactory();
    } catch (Throwable throwable) {
      // rethrow throws the original Throwable unchanged, even a checked one, because the generic
      // cast is erased at runtime.
      throw rethrow(throwable);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
