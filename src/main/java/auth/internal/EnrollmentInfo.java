package auth.internal;

import com.google.android.gms.internal.firebase_auth_api.vo_2;

import androidx.annotation.Nullable;
import auth.EnrolledFactor;
import auth.ProviderBase;

public final class EnrollmentInfo implements EnrolledFactor {

    public final int factorType;
    public final ProviderBase credential;
    public final String identifier;
    public final String secondary;

    public EnrollmentInfo(vo_2 info) {
        ProviderBase provider;
        this.identifier = info.b3() ? info.X2() : info.W2();
        this.secondary = info.W2();
        if (!info.c3()) {
            this.factorType = 3;
            this.credential = null;
            return;
        }
        char c = 3;
        String operation = info.Y2();
        switch (operation) {
            case "PASSWORD_RESET":
                c = 0;
                break;
            case "VERIFY_EMAIL":
                c = 1;
                break;
            case "EMAIL_SIGNIN":
                c = 2;
                break;
            case "VERIFY_AND_CHANGE_EMAIL":
                c = 4;
                break;
            case "RECOVER_EMAIL":
                c = 5;
                break;
            case "REVERT_SECOND_FACTOR_ADDITION":
                c = 6;
                break;
        }
        switch (c) {
            case '\u0000':
                this.factorType = 0;
                break;
            case '\u0001':
                this.factorType = 1;
                break;
            case '\u0002':
                this.factorType = 4;
                break;
            case '\u0003':
                this.factorType = 3;
                break;
            case '\u0004':
                this.factorType = 5;
                break;
            case '\u0005':
                this.factorType = 2;
                break;
            case '\u0006':
                this.factorType = 6;
                break;
            default:
                this.factorType = 3;
                break;
        }
        if (this.factorType != 4) {
            if (this.factorType == 3) {
                this.credential = null;
                return;
            }
            if (info.a3()) {
                provider = new SecondFactorCredential(info.W2(), CredentialUtils.toPhoneInfo(info.V2()));
            } else if (info.b3()) {
                provider = new TokenCredential(info.X2(), info.W2());
            } else {
                provider = info.Z2() ? new PhoneProvider(info.W2()) : null;
            }
            this.credential = provider;
            return;
        }
        this.credential = null;
    }

    @Override
    public final int getFactorType() {
        return this.factorType;
    }

    @Override
    @Nullable
    public final ProviderBase getCredential() {
        return this.credential;
    }

    @Override
    @Nullable
    public final String getField(int n) {
        String string;
        if (this.factorType == 4) {
            return null;
        }
        if (n != 0) {
            string = n != 1 ? null : this.secondary;
        } else {
            string = this.identifier;
        }
        return string;
    }
}
