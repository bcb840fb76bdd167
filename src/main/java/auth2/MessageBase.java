/*
 * Base class holding one shared empty ExtensionRegistryLite, fetched once at class load, for
 * parsing with no extensions registered.
 */
package auth2;

import com.google.protobuf.ExtensionRegistryLite;

public class MessageBase {
  // ----------------------------------------------------------------------
  // Comparison and hashing

  public static final ExtensionRegistryLite EMPTY_REGISTRY = ExtensionRegistryLite.getEmptyRegistry();

    @Override
    public boolean equals(Object object) {
      throw new NullPointerException();
    }

    @Override
    public int hashCode() {
      throw new NullPointerException();
    }
}
