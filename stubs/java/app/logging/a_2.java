// Stand-in: minified name of play-services-basement's Logger; extends the served class, j(..) = w(..).
package app.logging;

import com.google.android.gms.common.logging.Logger;

public class a_2 extends Logger {
    public a_2(String tag, String... categories) { super(tag, categories); }

    public void j(String message, Object... args) { w(message, args); }
}
