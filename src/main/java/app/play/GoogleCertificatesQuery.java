package app.play;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;

import javax.annotation.Nullable;

@safeparcel.SafeParcelAnnotations.Class(creator = "GoogleCertificatesQueryCreator")
public final class GoogleCertificatesQuery extends safeparcel.SafeParcelable {
    /**
     * Reading goes through the creator, which unwraps the binder into certificate bytes.
     */
    public static final Parcelable.Creator<GoogleCertificatesQuery> CREATOR = new GoogleCertificatesQueryCreator();
    @safeparcel.SafeParcelAnnotations.Field(getter = "getCallingPackage", id = 1)
    public final String callingPackage;
    /**
     * Stays null when no binder was sent, the remote call failed, or it returned no bytes.
     */
    @Nullable
    @safeparcel.SafeParcelAnnotations.Field(getter = "getCallingCertificateBinder", id = 2, type = "android.os.IBinder")
    public final CertificateBinder callingCertificateBinder;
    @safeparcel.SafeParcelAnnotations.Field(getter = "getAllowTestKeys", id = 3)
    public final boolean allowTestKeys;
    @safeparcel.SafeParcelAnnotations.Field(defaultValue = "false", getter = "getIgnoreTestKeysOverride", id = 4)
    public final boolean ignoreTestKeysOverride;

    @safeparcel.SafeParcelAnnotations.Constructor
    public GoogleCertificatesQuery(@safeparcel.SafeParcelAnnotations.Param(id = 1) String callingPackage, @Nullable @safeparcel.SafeParcelAnnotations.Param(id = 2) IBinder binder, @safeparcel.SafeParcelAnnotations.Param(id = 3) boolean allowTestKeys, @safeparcel.SafeParcelAnnotations.Param(id = 4) boolean ignoreTestKeysOverride) {
        CertificateBytes certificateBytes = null;
        this.callingPackage = callingPackage;
        // A RemoteException is swallowed and treated as no certificate, so construction never
        // throws for a dead binder.
        if (binder != null) {
            wrapper.WrappedObject certificates;
            try {
                certificates = internal.GoogleCertificatesApi.asInterface(binder).getCertificates();
            } catch (RemoteException unused) {
                certificates = null;
            }
            // The unwrapped object is cast to byte[]; any other type would throw
            // ClassCastException here.
            byte[] bytes = certificates == null ? null : (byte[]) app.lifecycle.ObjectWrapper.unwrap(certificates);
            if (bytes != null) {
                certificateBytes = new CertificateBytes(bytes);
            }
        }
        this.callingCertificateBinder = certificateBytes;
        this.allowTestKeys = allowTestKeys;
        this.ignoreTestKeysOverride = ignoreTestKeysOverride;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginObjectHeader = safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        safeparcel.SafeParcelWriter.writeString(parcel, 1, this.callingPackage, false);
        CertificateBinder certificateBinder = this.callingCertificateBinder;
        // A null binder is only logged; field 2 is still written, as null.
        if (certificateBinder == null) {
            Log.w("GoogleCertificatesQuery", "certificate binder is null");
            certificateBinder = null;
        }
        // Field ids 1 to 4 must match the ids read in GoogleCertificatesQueryCreator.
        safeparcel.SafeParcelWriter.writeParcelable(parcel, 2, certificateBinder, false);
        safeparcel.SafeParcelWriter.writeBoolean(parcel, 3, this.allowTestKeys);
        safeparcel.SafeParcelWriter.writeBoolean(parcel, 4, this.ignoreTestKeysOverride);
        safeparcel.SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    /**
     * Local constructor taking an already built CertificateBinder, with no remote call.
     */
    public GoogleCertificatesQuery(String callingPackage, @Nullable CertificateBinder certificateBinder, boolean allowTestKeys, boolean ignoreTestKeysOverride) {
        this.callingPackage = callingPackage;
        this.callingCertificateBinder = certificateBinder;
        this.allowTestKeys = allowTestKeys;
        this.ignoreTestKeysOverride = ignoreTestKeysOverride;
    }
}
