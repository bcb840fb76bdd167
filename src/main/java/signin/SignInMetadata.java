/*
 * Describes a sign-in variant with its extras and optional scopes; VARIANT_FULL, 3, is the value
 * SignInClient compares its resolved variant against.
 */
package signin;

import android.os.Bundle;

import com.google.android.gms.common.api.Scope;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import sdkannotation.SignInVariant;

public interface SignInMetadata
{
    @SignInVariant public static final int VARIANT_BASIC = 1;
    @SignInVariant public static final int VARIANT_FULL = 3;

    @SignInVariant int getVariant();

    @NonNull @SignInVariant Bundle getExtras();

    @Nullable @SignInVariant List<Scope> getScopes();
}
