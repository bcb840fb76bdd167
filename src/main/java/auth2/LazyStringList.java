/*
 * List of strings whose backing ArrayList may hold String, ByteString or byte[] entries. Reads
 * decode entries to String as UTF-8. When the bytes are valid UTF-8, the decoded String is stored
 * back so later reads skip decoding. Writes accept only Strings. Structural changes call
 * checkMutable first and then bump modCount, and the shared EMPTY instance is made immutable at
 * class load.
 */
package auth2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringList extends AbstractMutableList implements RandomAccess, LazyStringOps {
  public final List<Object> list;
  public static final LazyStringList EMPTY;
  public static final LazyStringOps UNMODIFIABLE_EMPTY;

  static {
    // EMPTY is made immutable before it is shared, and UNMODIFIABLE_EMPTY refers to that same
    // instance.
    EMPTY = new LazyStringList(10);
    EMPTY.makeImmutable();
    UNMODIFIABLE_EMPTY = EMPTY;
  }

  @Override
  public final Object remove(int index) {
    checkMutable();
    Object orig = list.remove(index);
    modCount++;
    // The removed entry may still be bytes, so it is decoded before it is returned.
    return toStringUtf8(orig);
  }

  @Override
  public final void add(int index, Object element) {
    // The cast makes a non-String element fail with ClassCastException before the list is touched.
    String entry = (String) element;
    checkMutable();
    list.add(index, entry);
    modCount++;
  }

  @Override
  public final boolean addAll(Collection c) {
    return addAll(size(), c);
  }

  @Override
  public final boolean addAll(int index, Collection collection) {
    checkMutable();
    // Another LazyStringOps gives its raw entries through asList, so its undecoded bytes are
    // copied as they are instead of being decoded first.
    Collection asList = collection instanceof LazyStringOps ? ((LazyStringOps) collection).asList() :
        collection;
    boolean listChanged = list.addAll(index, asList);
    modCount++;
    return listChanged;
  }

  @Override
  public final void clear() {
    checkMutable();
    list.clear();
    modCount++;
  }

  @Override
  public final int size() {
    return list.size();
  }

  @Override
  public final Object set(int index, Object element) {
    String entry = (String) element;
    checkMutable();
    return toStringUtf8(list.set(index, entry));
  }

  public static String toStringUtf8(Object o) {
    if (o instanceof String) {
      return (String) o;
    }
    if (o instanceof ByteString) {
      return ((ByteString) o).toString(Internal.UTF_8);
    }
    return Internal.bytesToString((byte[]) o);
  }

  public LazyStringList() {
    this(10);
  }

  public LazyStringList(int initialCapacity) {
    ArrayList<Object> arrayList = new ArrayList<Object>(initialCapacity);
    list = arrayList;
  }

  public LazyStringList(ArrayList<Object> list) {
    this.list = list;
  }

  @Override
  public final ProtobufList mutableCopyWithCapacity(int capacity) {
    // The capacity must be at least the current size; for example, size 5 with capacity 3 throws
    // IllegalArgumentException. The entries themselves are shared, not copied.
    if (capacity >= size()) {
      ArrayList<Object> arrayList = new ArrayList<Object>(capacity);
      arrayList.addAll(this.list);
      return new LazyStringList(arrayList);
    } else{
      throw new IllegalArgumentException();
    }
  }

  @Override
  public final String get(int index) {
    Object o = list.get(index);
    if (o instanceof String) {
      return (String) o;
    } else
    if (o instanceof ByteString) {
      ByteString byteString = (ByteString) o;
      String forBytes = byteString.toString(Internal.UTF_8);
      // A ByteString that is not valid UTF-8 stays cached as bytes, so each later read decodes it
      // again and the original bytes are kept.
      if (byteString.isValidUtf8()) {
        list.set(index, forBytes);
      }
      return forBytes;
    }
    byte[] bytes = (byte[]) o;
    String forBytes2 = Internal.bytesToString(bytes);
    // The same rule applies to raw arrays: only valid UTF-8 replaces the stored bytes.
    if (Internal.isUtf8(bytes)) {
      list.set(index, forBytes2);
    }
    return forBytes2;
  }

  @Override
  public final List<?> asList() {
    return Collections.unmodifiableList(list);
  }

  @Override
  public final LazyStringOps asUnmodifiable() {
    // A frozen list is returned as it is; a mutable one gets an UnmodifiableLazyStringList
    // wrapper.
    if (isMutable()) {
      return new UnmodifiableLazyStringList(this);
    }
    return this;
  }

}
