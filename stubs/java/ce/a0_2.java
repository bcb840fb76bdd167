// Stand-in: minified name of firebase-auth's FirebaseUser, the base of the tree's DefaultFirebaseUser.
// The tree has the same class under its readable name (auth.AuthUser); this one extends it and hands
// each readable member on to the minified member that DefaultFirebaseUser implements.
package ce;

import android.net.Uri;
import auth.AuthProviderSession;
import auth.AuthUser;
import auth.UserMetadata;
import com.google.android.gms.internal.firebase_auth_api.ko_2;
import java.util.List;

public abstract class a0_2 extends AuthUser {
    /** getPhotoUrl */
    public abstract Uri N();
    /** getMultiFactor */
    public abstract AuthProviderSession Y2();
    /** getTenantId */
    public abstract String a3();
    /** isAnonymous */
    public abstract boolean b3();
    /** getUid */
    public abstract String e();
    /** isVerified */
    public abstract boolean g0();
    /** getPhoneNumber */
    public abstract String l1();
    /** getFirebaseApp */
    public abstract xd.f_2 r3();
    /** copy */
    public abstract a0_2 s3();
    /** withProviderData */
    public abstract a0_2 t3(List providerData);
    /** getDisplayName */
    public abstract String u2();
    /** getAccessToken */
    public abstract String v3();
    /** getRefreshToken */
    public abstract String w3();
    /** getEmail */
    public abstract String x0();
    /** setProtoData */
    public abstract void x3(ko_2 tokenState);
    /** getProviderId */
    public abstract String y();
    /** setProviderData (the enrolled second factors) */
    public abstract void y3(List list);
    /** getMetadata */
    public abstract UserMetadata X2();
    /** getProviderData */
    public abstract List<? extends y0_2> Z2();
    /** getEnrolledFactors */
    public abstract List h();
    /** getProtoData */
    public abstract ko_2 u3();

    @Override public Uri getPhotoUrl() { return N(); }
    @Override public String getTenantId() { return a3(); }
    @Override public UserMetadata getMetadata() { return X2(); }
    @Override public AuthProviderSession getMultiFactor() { return Y2(); }
    @Override public ko_2 getProtoData() { return u3(); }
    @Override public void setProtoData(ko_2 protoData) { x3(protoData); }
    @Override public void setProviderData(List providerData) { y3(providerData); }
    @Override public List<? extends auth.UserInfo> getProviderData() { return Z2(); }
    @Override public xd.f_2 getFirebaseApp() { return r3(); }
    @Override public boolean isAnonymous() { return b3(); }
    @Override public AuthUser copy() { return s3(); }
    @Override public AuthUser withProviderData(List providerData) { return t3(providerData); }
    @Override public String getDisplayName() { return u2(); }
    @Override public String getEmail() { return x0(); }
    @Override public String getPhoneNumber() { return l1(); }
    @Override public String getAccessToken() { return v3(); }
    @Override public String getRefreshToken() { return w3(); }
    @Override public List getEnrolledFactors() { return h(); }
    @Override public String getProviderId() { return y(); }
    @Override public String getUid() { return e(); }
    @Override public boolean isVerified() { return g0(); }
}
