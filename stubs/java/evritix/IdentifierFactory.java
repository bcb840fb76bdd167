// Stand-in: the factory type IdentifierUtils holds (a Play services internal); no caller uses a member of it.
package evritix;

public interface IdentifierFactory {
}
