// Stand-in: public access to play-services-auth's package-private constructor of
// SaveAccountLinkingTokenRequest (its creator's constructor), for the tree's own creator.
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;

import java.util.List;

public final class IdentityParcels {
    private IdentityParcels() {
    }

    public static SaveAccountLinkingTokenRequest newSaveAccountLinkingTokenRequest(PendingIntent consentPendingIntent,
            String tokenType, String serviceId, List<String> scopes, String sessionId, int theme) {
        return new SaveAccountLinkingTokenRequest(consentPendingIntent, tokenType, serviceId, scopes, sessionId, theme);
    }
}
