package auth;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A phone number enrolled as a second factor; ids 1 to 4 match PhoneCredentialCreator.
 */
@u9.d_2.a_2(creator = "PhoneMultiFactorInfoCreator")
public class PhoneMultiFactorInfo extends MultiFactorInfo {

    @g.m0_2
    public static final Parcelable.Creator<PhoneMultiFactorInfo> CREATOR = new PhoneCredentialCreator();
    @u9.d_2.c_2(id = 1, getter = "getUid")
    public final String uid;
    @u9.d_2.c_2(id = 2, getter = "getDisplayName")
    @g.o0_2
    public final String displayName;
    @u9.d_2.c_2(id = 3, getter = "getEnrollmentTime")
    public final long enrollmentTime;
    @u9.d_2.c_2(id = 4, getter = "getPhoneNumber")
    public final String phoneNumber;

    @u9.d_2.b_2
    public PhoneMultiFactorInfo(@u9.d_2.e_2(id = 1) String uid, @u9.d_2.e_2(id = 2) @g.o0_2 String displayName, @u9.d_2.e_2(id = 3) long enrollmentTime, @u9.d_2.e_2(id = 4) String phoneNumber) {
        this.uid = s9.y_2.g(uid);
        this.displayName = displayName;
        this.enrollmentTime = enrollmentTime;
        this.phoneNumber = s9.y_2.g(phoneNumber);
    }

    @Override
    @g.o0_2
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt(FACTOR_ID_KEY, getFactorId());
            json.putOpt("uid", this.uid);
            json.putOpt("displayName", this.displayName);
            json.putOpt("enrollmentTimestamp", this.enrollmentTime);
            json.putOpt("phoneNumber", this.phoneNumber);
            return json;
        } catch (JSONException e) {
            Log.d("PhoneMultiFactorInfo", "Failed to jsonify this object");
            return null;
        }
    }

    @Override
    @g.m0_2
    public String getFactorId() {
        return "phone";
    }

    @Override
    public long getEnrollmentTime() {
        return this.enrollmentTime;
    }

    @Override
    @g.o0_2
    public String getDisplayName() {
        return this.displayName;
    }

    @Override
    @g.m0_2
    public String getUid() {
        return this.uid;
    }

    @g.m0_2
    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    @Override
    public final void writeToParcel(@g.m0_2 Parcel parcel, int i) {
        int n = u9.c_2.a(parcel);
        u9.c_2.Y(parcel, 1, this.uid, false);
        u9.c_2.Y(parcel, 2, this.displayName, false);
        u9.c_2.K(parcel, 3, this.enrollmentTime);
        u9.c_2.Y(parcel, 4, this.phoneNumber, false);
        u9.c_2.b(parcel, n);
    }
}
