/*
 * Parcelable request carrying a calling package, optional certificate data and two test-key flags.
 * The annotated constructor, called by the creator with a raw IBinder, asks that binder for
 * certificate bytes and wraps them. writeToParcel emits fields 1 to 4 inside a header-framed block
 * that GoogleCertificatesQueryCreator reads back. The second constructor takes an already-built
 * certificate object and makes no remote call.
 */
package app.play;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;

import javax.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "GoogleCertificatesQueryCreator")
public final class GoogleCertificatesQuery extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GoogleCertificatesQuery> CREATOR = new GoogleCertificatesQueryCreator();
    @SafeParcelable.Field(getter = "getCallingPackage", id = 1)
    public final String callingPackage;
    @Nullable
    @SafeParcelable.Field(getter = "getCallingCertificateBinder", id = 2, type = "android.os.IBinder")
    public final CertificateBinder callingCertificateBinder;
    @SafeParcelable.Field(getter = "getAllowTestKeys", id = 3)
    public final boolean allowTestKeys;
    @SafeParcelable.Field(defaultValue = "false", getter = "getIgnoreTestKeysOverride", id = 4)
    public final boolean ignoreTestKeysOverride;

    @SafeParcelable.Constructor
    public GoogleCertificatesQuery(@SafeParcelable.Param(id = 1) String callingPackage, @Nullable @SafeParcelable.Param(id = 2) IBinder binder, @SafeParcelable.Param(id = 3) boolean allowTestKeys, @SafeParcelable.Param(id = 4) boolean ignoreTestKeysOverride) {
        CertificateBytes certificateBytes = null;
        this.callingPackage = callingPackage;
        // A null binder, a RemoteException or an unwrapped null all leave callingCertificateBinder
        // null; the caller is not told which one happened.
        if (binder != null) {
            com.google.android.gms.dynamic.IObjectWrapper certificates;
            try {
                certificates = internal.GoogleCertificatesApi.asInterface(binder).getCertificates();
            } catch (RemoteException unused) {
                certificates = null;
            }
            // The unwrapped object is cast to byte[], so a wrapper holding any other type throws
            // ClassCastException here.
            byte[] bytes = certificates == null ? null : (byte[]) com.google.android.gms.dynamic.ObjectWrapper.unwrap(certificates);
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
        // beginObjectHeader reserves the header and finishObjectHeader fills in the size, which
        // the creator uses to find where this object ends.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.callingPackage, false);
        CertificateBinder certificateBinder = this.callingCertificateBinder;
        if (certificateBinder == null) {
            Log.w("GoogleCertificatesQuery", "certificate binder is null");
            certificateBinder = null;
        }
        // With writeNull false, a null binder writes no field 2, and the creator then passes null
        // to the constructor.
        SafeParcelWriter.writeIBinder(parcel, 2, certificateBinder, false);
        SafeParcelWriter.writeBoolean(parcel, 3, this.allowTestKeys);
        // Field 4 is written every time; its annotated default of false applies only when a parcel
        // lacks it.
        SafeParcelWriter.writeBoolean(parcel, 4, this.ignoreTestKeysOverride);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }

    public GoogleCertificatesQuery(String callingPackage, @Nullable CertificateBinder certificateBinder, boolean allowTestKeys, boolean ignoreTestKeysOverride) {
        this.callingPackage = callingPackage;
        this.callingCertificateBinder = certificateBinder;
        this.allowTestKeys = allowTestKeys;
        this.ignoreTestKeysOverride = ignoreTestKeysOverride;
    }
}
