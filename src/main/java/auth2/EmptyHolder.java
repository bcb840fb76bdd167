/*
 * Holder with no state; both constructors do nothing and ignore their argument.
 */
package auth2;

public final class EmptyHolder {
  public EmptyHolder() {}

  public EmptyHolder(HolderSource source) {}
}
