package maps.model.delegate;

/**
 * Source of map delegates; DelegateFactoryHolder keeps the one in use (NullDelegateFactory until
 * one is set).
 */
public interface DelegateFactory {
}
