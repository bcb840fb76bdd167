/*
 * Holds a signed-in user's state as a SafeParcelable: a cached token state, a list of
 * DefaultUserInfo entries with one chosen as the default, the y() values of the entries other than
 * "firebase", version and type strings, an anonymous flag, metadata, an OAuth credential and phone
 * multi-factor entries. t3 builds the entry lists and picks defaultAuthUserInfo, which several
 * getters then delegate to; copyUser clones another user through the same path. b3 computes the
 * anonymous flag lazily from the entry count and the token's sign-in provider. writeToParcel
 * writes fields 1 to 12, and UserParcelCreator reads them back into the annotated constructor.
 */
package auth.internal;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.ko_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.Preconditions;

@SafeParcelable.Class(creator = "DefaultFirebaseUserCreator")
public final class DefaultFirebaseUser extends ce.a0_2 {
    public static final Parcelable.Creator<DefaultFirebaseUser> CREATOR = new UserParcelCreator();
    @SafeParcelable.Field(getter = "getFirebaseAppName", id = 3)
    public final String firebaseAppName;
    @SafeParcelable.Field(id = 2, getter = "getDefaultAuthUserInfo")
    public DefaultUserInfo defaultAuthUserInfo;
    @SafeParcelable.Field(getter = "getCachedTokenState", id = 1)
    public ko_2 cachedTokenState;
    @SafeParcelable.Field(getter = "getUserInfos", id = 5)
    public List userInfos;
    @SafeParcelable.Field(getter = "getProviders", id = 6)
    public List providers;
    @SafeParcelable.Field(getter = "getCurrentVersion", id = 7)
    public String currentVersion;
    @SafeParcelable.Field(getter = "isAnonymous", id = 8)
    public Boolean anonymous;
    @SafeParcelable.Field(getter = "getUserType", id = 4)
    public String userType;
    @SafeParcelable.Field(getter = "getMetadata", id = 9)
    public LongPair metadata;
    @SafeParcelable.Field(getter = "isNewUser", id = 10)
    public boolean newUser;
    @SafeParcelable.Field(getter = "getDefaultOAuthCredential", id = 11)
    public auth.GenericAuthCredential defaultOAuthCredential;
    @SafeParcelable.Field(getter = "getMultiFactorInfoList", id = 12)
    public MultiFactorInfoList multiFactorInfoList;

    /**
     * Requires a non-null app and a non-empty list of DefaultUserInfo entries, because t3 casts
     * each entry and may fall back to the first one. The app's r() value is stored so that r3 can
     * look the app up again; anonymous stays null until b3 first computes it.
     */
    public DefaultFirebaseUser(xd.f_2 app, List list) {
        Preconditions.checkNotNull(app);
        firebaseAppName = app.r();
        userType = "com.google.firebase.auth.internal.DefaultFirebaseUser";
        currentVersion = "2";
        t3(list);
    }

    /**
     * UserParcelCreator calls this constructor. It assigns every value as read, with no checks, so
     * fields absent from the parcel arrive as null, or false for newUser.
     */
    @SafeParcelable.Constructor
    public DefaultFirebaseUser(@SafeParcelable.Param(id = 1) ko_2 cachedTokenState, @SafeParcelable.Param(id = 2) DefaultUserInfo defaultAuthUserInfo, @SafeParcelable.Param(id = 3) String firebaseAppName, @SafeParcelable.Param(id = 4) String userType, @SafeParcelable.Param(id = 5) List userInfos, @SafeParcelable.Param(id = 6) List providers, @SafeParcelable.Param(id = 7) String currentVersion, @SafeParcelable.Param(id = 8) Boolean anonymous, @SafeParcelable.Param(id = 9) LongPair metadata, @SafeParcelable.Param(id = 10) boolean newUser, @SafeParcelable.Param(id = 11) auth.GenericAuthCredential defaultOAuthCredential, @SafeParcelable.Param(id = 12) MultiFactorInfoList multiFactorInfoList) {
        this.cachedTokenState = cachedTokenState;
        this.defaultAuthUserInfo = defaultAuthUserInfo;
        this.firebaseAppName = firebaseAppName;
        this.userType = userType;
        this.userInfos = userInfos;
        this.providers = providers;
        this.currentVersion = currentVersion;
        this.anonymous = anonymous;
        this.metadata = metadata;
        this.newUser = newUser;
        this.defaultOAuthCredential = defaultOAuthCredential;
        this.multiFactorInfoList = multiFactorInfoList;
    }

    /**
     * Builds a new user from user's Z2() entries. Version, type and metadata are copied only when
     * user is a DefaultFirebaseUser; any other type leaves the copy with null metadata and the
     * constructor's default type and version.
     */
    public static ce.a0_2 copyUser(xd.f_2 app, ce.a0_2 user) {
        DefaultFirebaseUser copyUser = new DefaultFirebaseUser(app, user.Z2());
        if (user instanceof DefaultFirebaseUser) {
            DefaultFirebaseUser defaultUser = (DefaultFirebaseUser)user;
            copyUser.currentVersion = defaultUser.currentVersion;
            copyUser.userType = defaultUser.userType;
            copyUser.metadata = defaultUser.metadata;
        } else {
            copyUser.metadata = null;
        }

        // Token state is carried over only when present, since x3 rejects null.
        if (user.u3() != null) {
            copyUser.x3(user.u3());
        }

        // A non-anonymous source forces the copy's flag to false. For an anonymous source the flag
        // stays null, and b3 recomputes it from the copied entries and token.
        if (!user.b3()) {
            copyUser.clearAnonymous();
        }

        return copyUser;
    }

    public final DefaultFirebaseUser clearAnonymous() {
        anonymous = false;
        return this;
    }

    /**
     * Returns the phone multi-factor entries, or a new empty list when y3 has left
     * multiFactorInfoList null.
     */
    @Nullable
    public final List getSafeMultiFactorInfos() {
        return multiFactorInfoList != null ? multiFactorInfoList.getPhoneInfoList() : new ArrayList();
    }

    /**
     * This getter and the other one-line profile getters read from defaultAuthUserInfo, so they
     * depend on t3 having run.
     */
    @Nullable
    @Override
    public final Uri N() {
        return defaultAuthUserInfo.N();
    }

    /**
     * Returns a new MultiFactorUser wrapping this user on each call.
     */
    @Override
    public final auth.AuthProviderSession Y2() {
        return new MultiFactorUser(this);
    }

    /**
     * Parses the cached token's Y2() string, takes the "firebase" claim as a map and returns its
     * "tenant" entry. Returns null when there is no token state, when Y2() is null or when the
     * claim is absent.
     */
    @Nullable
    @Override
    public final String a3() {
        ko_2 tokenState = cachedTokenState;
        if (tokenState != null && tokenState.Y2() != null) {
            Map firebaseClaims = (Map) TokenResultFactory.parseTokenResult(tokenState.Y2()).getClaims().get("firebase");
            return firebaseClaims != null ? (String)firebaseClaims.get("tenant") : null;
        } else {
            return null;
        }
    }

    /**
     * Example: one entry with sign-in provider "password" gives true, while two entries, or
     * provider "custom", give false. With no token state the provider is "", so only the entry
     * count decides. A null provider counts as not "custom", and a false flag is returned without
     * being recomputed.
     */
    @Override
    public final boolean b3() {
        // Recomputed while the flag is unset or still true
        if (anonymous == null || anonymous) {
            String signInProvider;
            ko_2 cachedTokenState = this.cachedTokenState;
            if (cachedTokenState != null) {
                signInProvider = TokenResultFactory.parseTokenResult(cachedTokenState.Y2()).getSignInProvider();
            } else {
                signInProvider = "";
            }

            anonymous = userInfos.size() <= 1 && (signInProvider == null || !signInProvider.equals("custom"));
        }

        return anonymous;
    }

    @Override
    @NonNull
    public final String e() {
        return defaultAuthUserInfo.e();
    }

    @Override
    public final boolean g0() {
        return defaultAuthUserInfo.g0();
    }

    @Nullable
    @Override
    public final String l1() {
        return defaultAuthUserInfo.l1();
    }

    @NonNull
    @Override
    public final xd.f_2 r3() {
        return xd.f_2.q(firebaseAppName);
    }

    @Override
    public final ce.a0_2 s3() {
        clearAnonymous();
        return this;
    }

    /**
     * Rebuilds userInfos and providers from scratch, sized to providerData. Every entry is added
     * to userInfos and must be a DefaultUserInfo; an entry whose y() is "firebase" becomes
     * defaultAuthUserInfo and is left out of providers. Example: entries with y() "firebase",
     * "google.com" and "password" give three userInfos, providers ["google.com", "password"] and
     * the first entry as the default. A null list throws.
     */
    @NonNull
    @Override
    public final ce.a0_2 t3(List providerData) {
        Preconditions.checkNotNull(providerData);
        userInfos = new ArrayList(providerData.size());
        providers = new ArrayList(providerData.size());

        for(int i = 0; i < providerData.size(); ++i) {
            ce.y0_2 userInfo = (ce.y0_2)providerData.get(i);
            if (userInfo.y().equals("firebase")) {
                defaultAuthUserInfo = (DefaultUserInfo) userInfo;
            } else {
                synchronized (this) {
                    providers.add(userInfo.y());
                }
            }

            synchronized (this) {
                userInfos.add((DefaultUserInfo) userInfo);
            }
        }

        // Without a "firebase" entry the first entry becomes the default. With an empty list and
        // no earlier default, get(0) throws IndexOutOfBoundsException.
        if (defaultAuthUserInfo == null) {
            synchronized (this) {
                defaultAuthUserInfo = (DefaultUserInfo) userInfos.get(0);
            }
        }

        return this;
    }

    @Nullable
    @Override
    public final String u2() {
        return defaultAuthUserInfo.u2();
    }

    /**
     * Returns cachedTokenState's Y2() string, and w3 below returns its b3(); both need a token
     * state set through x3, copyUser or the parcel.
     */
    @NonNull
    @Override
    public final String v3() {
        return cachedTokenState.Y2();
    }

    @NonNull
    @Override
    public final String w3() {
        return cachedTokenState.b3();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, cachedTokenState, i, false);
        SafeParcelWriter.writeParcelable(parcel, 2, defaultAuthUserInfo, i, false);
        SafeParcelWriter.writeString(parcel, 3, firebaseAppName, false);
        SafeParcelWriter.writeString(parcel, 4, userType, false);
        SafeParcelWriter.writeTypedList(parcel, 5, userInfos, false);
        SafeParcelWriter.writeStringList(parcel, 6, providers, false);
        SafeParcelWriter.writeString(parcel, 7, currentVersion, false);
        // Writes b3() rather than the raw field, so an unset flag is computed before it is stored.
        SafeParcelWriter.writeBooleanObject(parcel, 8, b3(), false);
        SafeParcelWriter.writeParcelable(parcel, 9, metadata, i, false);
        SafeParcelWriter.writeBoolean(parcel, 10, newUser);
        SafeParcelWriter.writeParcelable(parcel, 11, defaultOAuthCredential, i, false);
        SafeParcelWriter.writeParcelable(parcel, 12, multiFactorInfoList, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    @Nullable
    @Override
    public final String x0() {
        return defaultAuthUserInfo.x0();
    }

    @Override
    public final void x3(ko_2 tokenState) {
        // Rejects null, so this method can replace cachedTokenState but never clear it.
        cachedTokenState = Preconditions.checkNotNull(tokenState);
    }

    @Override
    @NonNull
    public final String y() {
        return defaultAuthUserInfo.y();
    }

    public final DefaultFirebaseUser setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
        return this;
    }

    public final List getUserInfos() {
        return userInfos;
    }

    public final void setDefaultOAuthCredential(@Nullable auth.GenericAuthCredential oAuthCredential) {
        defaultOAuthCredential = oAuthCredential;
    }

    public final void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    public final void setMetadata(LongPair metadata) {
        this.metadata = metadata;
    }

    public final boolean isNewUser() {
        return newUser;
    }

    /**
     * Keeps only PhoneMultiFactorInfo entries. A null or empty list sets multiFactorInfoList to
     * null, while a non-empty list with no phone entries yields an empty MultiFactorInfoList
     * rather than null. Example: one phone entry plus one other entry gives a one-element list.
     */
    @Override
    public final void y3(List list) {
        Parcelable.Creator<MultiFactorInfoList> creator = MultiFactorInfoList.CREATOR;
        MultiFactorInfoList infoList = null;
        if (list != null && !list.isEmpty()) {
            List filteredInfos = new ArrayList();
            for (auth.MultiFactorInfo info : (List<auth.MultiFactorInfo>) list) {
                if (info instanceof auth.PhoneMultiFactorInfo) {
                    filteredInfos.add((auth.PhoneMultiFactorInfo) info);
                }
            }
            infoList = new MultiFactorInfoList(filteredInfos);
        }
        multiFactorInfoList = infoList;
    }

    /**
     * Returns the stored LongPair as UserMetadata; it is null after copyUser from another user
     * type.
     */
    @Override
    public final auth.UserMetadata X2() {
        return metadata;
    }

    @NonNull
    @Override
    public final List<? extends ce.y0_2> Z2() {
        return userInfos;
    }

    @Nullable
    @Override
    public final List h() {
        return providers;
    }

    @NonNull
    @Override
    public final ko_2 u3() {
        return cachedTokenState;
    }

    @Nullable
    public final auth.GenericAuthCredential getDefaultOAuthCredential() {
        return defaultOAuthCredential;
    }
}
