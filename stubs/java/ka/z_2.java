// Stand-in: the identity service's authorization client (a host), built for an activity or context.
package ka;

import android.content.Context;
import auth.signin.NoApiOptions;

public final class z_2 implements f9.j_2 {
    public final Context context;
    public final NoApiOptions options;

    public z_2(Context context, NoApiOptions options) {
        this.context = context;
        this.options = options;
    }
}
