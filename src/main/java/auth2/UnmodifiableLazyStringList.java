/*
 * Wraps a LazyStringList and exposes only reads. get, size and asList go to the wrapped list,
 * while AbstractList's change methods stay unsupported, so writes through this view throw.
 */
package auth2;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

/**
 * A read-only view of a LazyStringList.
 */
public final class UnmodifiableLazyStringList extends AbstractList<String> implements RandomAccess, LazyStringOps {
  public final LazyStringList list;

  public UnmodifiableLazyStringList(LazyStringList list) {
    this.list = list;
  }

  @Override
  public String get(int index) {
    return list.get(index);
  }

  @Override
  public int size() {
    return list.size();
  }

  @Override
  public List<?> asList() {
    return list.asList();
  }

  @Override
  public LazyStringOps asUnmodifiable() {
    // The view is already read-only, so it returns itself instead of wrapping again.
    return this;
  }
}
