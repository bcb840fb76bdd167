// Stand-in: minified name of the location service's fused-location callback: P8(answer) receives the
// answer of a call, d() the service's cancel signal.
package com.google.android.gms.internal.location;

public abstract class i_2 {
    public abstract void P8(b_2 response);

    public abstract void d();
}
