// Stand-in: minified name of firebase-auth's UserInfo. The tree has the same interface under its
// readable name (auth.UserInfo); this one extends it and hands each readable member on to the minified one.
package ce;

import android.net.Uri;

public interface y0_2 extends auth.UserInfo {
    /** getPhotoUrl */
    Uri N();
    /** getUid */
    String e();
    /** isVerified */
    boolean g0();
    /** getPhoneNumber */
    String l1();
    /** getDisplayName */
    String u2();
    /** getEmail */
    String x0();
    /** getProviderId */
    String y();

    @Override default Uri getPhotoUrl() { return N(); }
    @Override default String getUid() { return e(); }
    @Override default boolean isVerified() { return g0(); }
    @Override default String getPhoneNumber() { return l1(); }
    @Override default String getDisplayName() { return u2(); }
    @Override default String getEmail() { return x0(); }
    @Override default String getProviderId() { return y(); }
}
