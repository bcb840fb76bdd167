package auth;

import android.os.Parcel;
import android.os.Parcelable;

public final class OAuthCredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = u9.b_2.i0(parcel);
        String url = null;
        String iOSBundleId = null;
        String iOSAppStoreId = null;
        String androidPackageName = null;
        String androidMinimumVersion = null;
        String dynamicLinkDomain = null;
        String tenantId = null;

        boolean androidInstallApp = false;
        boolean canHandleCodeInApp = false;

        // Stays 0 when field 9 is absent; it is the only int field.
        int requestType = 0;
        while (parcel.dataPosition() < end) {
            int header = u9.b_2.X(parcel);
            switch (u9.b_2.O(header)) {
                case 1:
                    url = u9.b_2.G(parcel, header);
                    break;
                case 2:
                    iOSBundleId = u9.b_2.G(parcel, header);
                    break;
                case 3:
                    iOSAppStoreId = u9.b_2.G(parcel, header);
                    break;
                case 4:
                    androidPackageName = u9.b_2.G(parcel, header);
                    break;
                case 5:
                    androidInstallApp = u9.b_2.P(parcel, header);
                    break;
                case 6:
                    androidMinimumVersion = u9.b_2.G(parcel, header);
                    break;
                case 7:
                    canHandleCodeInApp = u9.b_2.P(parcel, header);
                    break;
                case 8:
                    dynamicLinkDomain = u9.b_2.G(parcel, header);
                    break;
                case 9:
                    // Field 9 is read as an int, unlike the string and boolean fields around it.
                    requestType = u9.b_2.Z(parcel, header);
                    break;
                case 10:
                    tenantId = u9.b_2.G(parcel, header);
                    break;
                default:
                    // Ids beyond 10 are skipped so newer parcels still load.
                    u9.b_2.h0(parcel, header);
            }
        }
        u9.b_2.N(parcel, end);
        // Argument order follows field ids 1 to 10 and must match the ActionCodeSettings
        // constructor.
        return new ActionCodeSettings(url, iOSBundleId, iOSAppStoreId, androidPackageName, androidInstallApp, androidMinimumVersion, canHandleCodeInApp, dynamicLinkDomain, requestType, tenantId);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ActionCodeSettings[i];
    }
}
