// Stand-in: play-services-auth's GoogleSignInOptionsExtensionParcelable (an extension record of the
// sign-in options: its type and bundle) under the tree's name; extends the served class, and its
// CREATOR reads the served class's parcel (1 version code, 2 type, 3 bundle).
package signinsupport;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;

import java.util.List;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public class SignInOptionsExtension extends GoogleSignInOptionsExtensionParcelable {
    public static final Parcelable.Creator<SignInOptionsExtension> CREATOR = new Parcelable.Creator<SignInOptionsExtension>() {
        @Override
        public SignInOptionsExtension createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int type = 0;
            Bundle bundle = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                int field = SafeParcelReader.getFieldId(header);
                if (field == 2) {
                    type = SafeParcelReader.readInt(parcel, header);
                } else if (field == 3) {
                    bundle = SafeParcelReader.createBundle(parcel, header);
                } else {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new SignInOptionsExtension(type, bundle);
        }

        @Override
        public SignInOptionsExtension[] newArray(int size) {
            return new SignInOptionsExtension[size];
        }
    };

    public SignInOptionsExtension(final int type, final Bundle bundle) {
        super(new GoogleSignInOptionsExtension() {
            @Override
            public int getExtensionType() {
                return type;
            }

            @Override
            public Bundle toBundle() {
                return bundle;
            }

            @Override
            public List<Scope> getImpliedScopes() {
                // Null rather than a list of scopes.
                return null;
            }
        });
    }
}
