/*
 * Holds the options for an action-code link (continue url, iOS bundle, Android package with its
 * install flag and minimum version, in-app handling flag, dynamic link domain) and carries them
 * across an Android Parcel. Instances come either from the nested builder, whose build() requires
 * a url, or from the ten-argument constructor that the creator named in the class annotation uses
 * when reading a parcel. writeToParcel writes each field under the same numeric id that the
 * matching field annotation and constructor parameter declare, so ids 1 to 10 must stay in step in
 * all three places. localeHeader and requestType stay mutable and are set afterwards through their
 * setters.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * Parcelable settings for action code links, created through {@link ActionCodeSettingsBuilder}.
 */
@SafeParcelable.Class(creator = "ActionCodeSettingsCreator")
public class ActionCodeSettings extends AbstractSafeParcelable {

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds instances from a
     * Parcel, so the field's name and modifiers must stay as they are.
     */
    @NonNull
    public static final Parcelable.Creator<ActionCodeSettings> CREATOR = new ActionCodeSettingsCreator();

    @SafeParcelable.Field(getter = "getUrl",
            id = 1)
    public final String url;
    @SafeParcelable.Field(getter = "getIOSBundle",
            id = 2)
    public final String iosBundle;
    /**
     * The builder never supplies this value, so it is non-null only when the parcel constructor
     * received one.
     */
    @SafeParcelable.Field(getter = "getIOSAppStoreId",
            id = 3)
    public final String iosAppStoreId;
    @SafeParcelable.Field(getter = "getAndroidPackageName",
            id = 4)
    public final String androidPackageName;
    @SafeParcelable.Field(getter = "getAndroidInstallApp",
            id = 5)
    public final boolean androidInstallApp;
    @Nullable
    @SafeParcelable.Field(getter = "getAndroidMinimumVersion",
            id = 6)
    public final String androidMinimumVersion;
    @SafeParcelable.Field(getter = "canHandleCodeInApp",
            id = 7)
    public final boolean handleCodeInApp;
    /**
     * Not final: the builder path leaves it null until setLocaleHeader is called.
     */
    @SafeParcelable.Field(getter = "getLocaleHeader",
            id = 8)
    public String localeHeader;
    /**
     * Not final: the builder path leaves it at the int default 0 until setRequestType is called.
     */
    @SafeParcelable.Field(getter = "getRequestType",
            id = 9)
    public int requestType;
    @SafeParcelable.Field(getter = "getDynamicLinkDomain",
            id = 10)
    public String dynamicLinkDomain;

    /**
     * Copies the builder's values one by one. localeHeader and requestType are not touched, so
     * they keep their Java defaults of null and 0.
     */
    private ActionCodeSettings(ActionCodeSettingsBuilder builder) {
        this.url = builder.url;
        this.iosBundle = builder.iosBundle;
        // The builder has no App Store id field, so this path always stores null.
        this.iosAppStoreId = null;
        this.androidPackageName = builder.androidPackageName;
        this.androidInstallApp = builder.androidInstallApp;
        this.androidMinimumVersion = builder.androidMinimumVersion;
        this.handleCodeInApp = builder.handleCodeInApp;
        this.dynamicLinkDomain = builder.dynamicLinkDomain;
    }


    @NonNull
    public static ActionCodeSettings createEmpty() {
        // Skips build(), so the url check never runs: the result has a null url, null strings and
        // both flags false.
        return new ActionCodeSettings(new ActionCodeSettingsBuilder());
    }

    /**
     * Creates a new instance of {@link ActionCodeSettingsBuilder}.
     * You must call {@link ActionCodeSettingsBuilder#setUrl(String)} to supply the
     * url in the {@link ActionCodeSettings} that you create.
     */
    @NonNull
    public static ActionCodeSettingsBuilder newBuilder() {
        return new ActionCodeSettingsBuilder();
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        // beginObjectHeader reserves a header and returns its position; finishObjectHeader below
        // fills in the total length, which the reader's validateObjectHeader uses to find where
        // this object ends.
        int viewTextAlignment = SafeParcelWriter.beginObjectHeader(parcel);
        // With false as the last argument, a null string is left out of the parcel instead of
        // being written as an explicit null, and the reader then keeps its own default of null for
        // that id.
        SafeParcelWriter.writeString(parcel, 1, getUrl(), false);
        SafeParcelWriter.writeString(parcel, 2, getIOSBundle(), false);
        // Reads the field directly because this class has a getter for it but the value is still
        // written under id 3 like the others.
        SafeParcelWriter.writeString(parcel, 3, this.iosAppStoreId, false);
        SafeParcelWriter.writeString(parcel, 4, getAndroidPackageName(), false);
        SafeParcelWriter.writeBoolean(parcel, 5, getAndroidInstallApp());
        SafeParcelWriter.writeString(parcel, 6, getAndroidMinimumVersion(), false);
        SafeParcelWriter.writeBoolean(parcel, 7, canHandleCodeInApp());
        SafeParcelWriter.writeString(parcel, 8, this.localeHeader, false);
        // The int is always written, so a requestType of 0 still appears in the parcel.
        SafeParcelWriter.writeInt(parcel, 9, this.requestType);
        SafeParcelWriter.writeString(parcel, 10, this.dynamicLinkDomain, false);
        SafeParcelWriter.finishObjectHeader(parcel, viewTextAlignment);
    }

    /**
     * Parameter order follows ids 1 to 10; every value is stored as given, with no null checks.
     */
    @SafeParcelable.Constructor
    public ActionCodeSettings(@SafeParcelable.Param(id = 1) String url, @SafeParcelable.Param(id = 2) String iOSBundleId, @SafeParcelable.Param(id = 3) String iOSAppStoreId, @SafeParcelable.Param(id = 4) String androidPackageName, @SafeParcelable.Param(id = 5) boolean androidInstallApp, @SafeParcelable.Param(id = 6) String androidMinimumVersion, @SafeParcelable.Param(id = 7) boolean canHandleCodeInApp, @SafeParcelable.Param(id = 8) String localeHeader, @SafeParcelable.Param(id = 9) int requestType, @SafeParcelable.Param(id = 10) String dynamicLinkDomain) {
        this.url = url;
        this.iosBundle = iOSBundleId;
        this.iosAppStoreId = iOSAppStoreId;
        this.androidPackageName = androidPackageName;
        this.androidInstallApp = androidInstallApp;
        this.androidMinimumVersion = androidMinimumVersion;
        this.handleCodeInApp = canHandleCodeInApp;
        this.localeHeader = localeHeader;
        this.requestType = requestType;
        this.dynamicLinkDomain = dynamicLinkDomain;
    }

    /**
     * A builder class to create the ActionCodeSettings objects
     */
    public static class ActionCodeSettingsBuilder {

        /**
         * Public, and the only builder field that build() checks.
         */
        public String url;
        private String iosBundle;
        private String androidPackageName;
        private boolean handleCodeInApp;
        private boolean androidInstallApp;

        @Nullable
        private String androidMinimumVersion;

        private String dynamicLinkDomain;

        /**
         * Private, so builders are only obtained through newBuilder() or createEmpty(); the
         * explicit false equals the field's default.
         */
        private ActionCodeSettingsBuilder() {
            this.handleCodeInApp = false;
        }

        /**
         * Sets whether the action code should be handled in the app.
         *
         * @param handleCodeInApp true if the action should be handled in the app, false
         *                        otherwise.
         */
        @NonNull
        public ActionCodeSettingsBuilder setHandleCodeInApp(boolean handleCodeInApp) {
            // Each setter returns this so calls can be chained, e.g.
            // newBuilder().setUrl(u).setHandleCodeInApp(true).build().
            this.handleCodeInApp = handleCodeInApp;
            return this;
        }

        /**
         * Sets the {@code url} of the link; it must be set before {@link #build()}.
         *
         * @param url the link url.
         */
        @NonNull
        public ActionCodeSettingsBuilder setUrl(@NonNull String url) {
            this.url = url;
            return this;
        }

        /**
         * Sets the iOS bundle ID of the iOS app.
         *
         * @param iosBundle the iOS bundle ID of the iOS application.
         */
        @NonNull
        public ActionCodeSettingsBuilder setIOSBundle(@NonNull String iosBundle) {
            this.iosBundle = iosBundle;
            return this;
        }
        /**
         * Sets the Android app information.
         *
         * @param androidPackageName the Android package name of the android application.
         * @param installIfNotAvailable true if the Android app should be installed if it is not
         *                              available; false otherwise.
         * @param minimumVersion    the minimum version required, may be null
         */
        @NonNull
        public ActionCodeSettingsBuilder setAndroidInfo(@NonNull String androidPackageName,
                                                        boolean installIfNotAvailable,
                                                        @Nullable String minimumVersion) {
            // The three Android values are always replaced together; a second call overwrites all
            // of them, and a null minimumVersion clears an earlier one.
            this.androidPackageName = androidPackageName;
            this.androidInstallApp = installIfNotAvailable;
            this.androidMinimumVersion = minimumVersion;
            return this;
        }
        /**
         * Sets the dynamic link domain to use for the link.
         *
         * @param dynamicLinkDomain the dynamic link domain.
         */
        @NonNull
        public ActionCodeSettingsBuilder setDynamicLinkDomain(@NonNull String dynamicLinkDomain) {
            this.dynamicLinkDomain = dynamicLinkDomain;
            return this;
        }

        @NonNull
        @KeepForSdk
        public String getDynamicLinkDomain() {
            return dynamicLinkDomain;
        }

        /**
         * Builds the {@link ActionCodeSettings}.
         *
         * @throws IllegalArgumentException if the url is null. Ensure
         *                                  that it is set beforehand with {@link #setUrl(String)}
         */
        @NonNull
        public ActionCodeSettings build() {
            // Only a null url is rejected; an empty string passes. For example,
            // newBuilder().setHandleCodeInApp(true).build() throws because setUrl was never
            // called.
            if (url == null) {
                throw new IllegalArgumentException(
                        "Cannot build ActionCodeSettings with null URL. Call #setUrl(String) "
                                + "before calling build()");
            }
            // The private constructor copies the values, so later changes to this builder do not
            // affect the built object.
            return new ActionCodeSettings(this);
        }

        @KeepForSdk
        public boolean canHandleCodeInApp() {
            return handleCodeInApp;
        }

        @Nullable
        @KeepForSdk
        public String getIOSBundle() {
            return iosBundle;
        }

        @NonNull
        @KeepForSdk
        public String getUrl() {
            return url;
        }
    }

    public boolean canHandleCodeInApp() {
        return this.handleCodeInApp;
    }

    public boolean getAndroidInstallApp() {
        return this.androidInstallApp;
    }

    @Nullable
    public String getAndroidMinimumVersion() {
        return this.androidMinimumVersion;
    }

    @Nullable
    public String getAndroidPackageName() {
        return this.androidPackageName;
    }

    @Nullable
    public String getIOSBundle() {
        return this.iosBundle;
    }

    @NonNull
    public String getUrl() {
        return this.url;
    }

    @NonNull
    public final String getDynamicLinkDomain() {
        return this.dynamicLinkDomain;
    }

    public final int getRequestType() {
        return requestType;
    }

    @NonNull
    public final String getLocaleHeader() {
        return localeHeader;
    }

    /**
     * Because writeToParcel reads this field, the header must be set before the object is parceled
     * to be carried across.
     */
    public final void setLocaleHeader(@NonNull String localeHeader) {
        this.localeHeader = localeHeader;
    }

    public final void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    @Nullable
    public final String getIOSAppStoreId() {
        return this.iosAppStoreId;
    }
}
