/*
 * Adds freezing and sized mutable copying to java.util.List; AbstractMutableList implements the
 * freeze flag.
 */
package auth2;

import java.util.List;

/**
 * A list that can be frozen: once made immutable, every change throws.
 */
public interface ProtobufList<E> extends List<E> {
  void makeImmutable();

  boolean isMutable();

  ProtobufList<E> mutableCopyWithCapacity(int capacity);
}
