// Stand-in: the default IdentifierFactory that IdentifierUtils installs.
package evritix;

public final class DefaultIdentifierFactory implements IdentifierFactory {
}
