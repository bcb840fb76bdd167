/*
 * Keeps one flag that starts true and can only be cleared. Subclasses call checkMutable before
 * every change, and it throws UnsupportedOperationException once makeImmutable has run.
 */
package auth2;

import java.util.AbstractList;

/**
 * Base of the freezable lists: changes call checkMutable first.
 */
public abstract class AbstractMutableList<E> extends AbstractList<E> implements ProtobufList<E> {
  private boolean isMutable = true;

  @Override
  public final void makeImmutable() {
    isMutable = false;
  }

  @Override
  public final boolean isMutable() {
    return isMutable;
  }

  public final void checkMutable() {
    if (!isMutable) {
      throw new UnsupportedOperationException();
    }
  }
}
