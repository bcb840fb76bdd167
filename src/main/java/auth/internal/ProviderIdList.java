/*
 * Wraps the list given at construction and returns that same list reference from getProviderIds,
 * without copying or checking it.
 */
package auth.internal;

import java.util.List;

public final class ProviderIdList implements auth.ProviderIdsSource {
    public final List providerIds;

    public ProviderIdList(List providerIds) {
        this.providerIds = providerIds;
    }

    @Override
    public final List<String> getProviderIds() {
        return providerIds;
    }
}
