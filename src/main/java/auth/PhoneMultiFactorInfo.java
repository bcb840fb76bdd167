/*
 * Holds one enrolled phone factor (uid, optional display name, enrollment time and phone number),
 * with the factor id fixed to "phone". It writes the four fields to a Parcel under ids 1 to 4 and
 * can turn them, plus the factor id, into a JSONObject.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.Preconditions;

/**
 * A phone number enrolled as a second factor; ids 1 to 4 match PhoneCredentialCreator.
 */
@SafeParcelable.Class(creator = "PhoneMultiFactorInfoCreator")
public class PhoneMultiFactorInfo extends MultiFactorInfo {

    @NonNull
    public static final Parcelable.Creator<PhoneMultiFactorInfo> CREATOR = new PhoneCredentialCreator();
    @SafeParcelable.Field(id = 1, getter = "getUid")
    public final String uid;
    @SafeParcelable.Field(id = 2, getter = "getDisplayName")
    @Nullable
    public final String displayName;
    @SafeParcelable.Field(id = 3, getter = "getEnrollmentTime")
    public final long enrollmentTime;
    @SafeParcelable.Field(id = 4, getter = "getPhoneNumber")
    public final String phoneNumber;

    @SafeParcelable.Constructor
    public PhoneMultiFactorInfo(@SafeParcelable.Param(id = 1) String uid, @SafeParcelable.Param(id = 2) @Nullable String displayName, @SafeParcelable.Param(id = 3) long enrollmentTime, @SafeParcelable.Param(id = 4) String phoneNumber) {
        // checkNotEmpty rejects a null or empty uid or phone number with an exception, so once
        // built both are always non-empty; only the display name may be null.
        this.uid = Preconditions.checkNotEmpty(uid);
        this.displayName = displayName;
        this.enrollmentTime = enrollmentTime;
        this.phoneNumber = Preconditions.checkNotEmpty(phoneNumber);
    }

    @Override
    @Nullable
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // putOpt skips null values, so a null display name leaves the displayName key out
            // instead of storing null.
            json.putOpt(FACTOR_ID_KEY, getFactorId());
            json.putOpt("uid", this.uid);
            json.putOpt("displayName", this.displayName);
            // The long is stored boxed under the key enrollmentTimestamp, which is not the same as
            // the field name.
            json.putOpt("enrollmentTimestamp", this.enrollmentTime);
            json.putOpt("phoneNumber", this.phoneNumber);
            return json;
        } catch (JSONException e) {
            Log.d("PhoneMultiFactorInfo", "Failed to jsonify this object");
            return null;
        }
    }

    @Override
    @NonNull
    public String getFactorId() {
        return "phone";
    }

    @Override
    public long getEnrollmentTime() {
        return this.enrollmentTime;
    }

    @Override
    @Nullable
    public String getDisplayName() {
        return this.displayName;
    }

    @Override
    @NonNull
    public String getUid() {
        return this.uid;
    }

    @NonNull
    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        int n = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.uid, false);
        SafeParcelWriter.writeString(parcel, 2, this.displayName, false);
        // The time is always written as a long under id 3, while a null display name at id 2 is
        // left out of the parcel.
        SafeParcelWriter.writeLong(parcel, 3, this.enrollmentTime);
        SafeParcelWriter.writeString(parcel, 4, this.phoneNumber, false);
        SafeParcelWriter.finishObjectHeader(parcel, n);
    }
}
