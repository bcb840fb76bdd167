// Stand-in: minified name of the location service's answer to a fused-location call (its status);
// E() = getStatus.
package com.google.android.gms.internal.location;

import com.google.android.gms.common.api.Status;

public final class b_2 {
    private final Status status;

    public b_2(Status status) {
        this.status = status;
    }

    public Status E() {
        return status;
    }
}
