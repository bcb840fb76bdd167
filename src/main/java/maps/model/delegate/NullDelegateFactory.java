/*
 * An empty DelegateFactory that serves as the initial value of DelegateFactoryHolder.factory.
 */
package maps.model.delegate;

public final class NullDelegateFactory implements DelegateFactory
{
}
