package auth2;

import java.util.List;

/**
 * A string list that may keep its entries as bytes until they are read.
 */
public interface LazyStringOps {
  /** The raw entries, as stored. */
  List<?> asList();

  /** A view that cannot be changed. */
  LazyStringOps asUnmodifiable();
}
