/*
 * Converts oo_2 records to MultiFactorInfo. A record with a non-empty Z2() becomes a
 * PhoneMultiFactorInfo, and convertList keeps only the converted entries.
 */
package auth.internal;

import android.text.TextUtils;

import com.google.android.gms.internal.firebase_auth_api.oo_2;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import auth.MultiFactorInfo;
import auth.PhoneMultiFactorInfo;
import com.google.android.gms.common.internal.Preconditions;

public final class CredentialUtils {
  
  @Nullable
  public static MultiFactorInfo toPhoneInfo(oo_2 info) {
    // A null record, or one with an empty Z2(), yields null, which convertList drops.
    return info == null ? null : (!TextUtils.isEmpty(info.Z2()) ? new PhoneMultiFactorInfo(info.Y2(), info.X2(), info.V2(), Preconditions.checkNotEmpty(info.Z2())) : null);
  }
  
  public static List convertList(List list) {
    // Null or empty input returns a new empty list, never null.
    if (list == null || list.isEmpty()) {
      return new ArrayList<MultiFactorInfo>();
    }
    List arrayList = new ArrayList();
    for (oo_2 next : (List<oo_2>) list) {
      MultiFactorInfo phoneInfo = toPhoneInfo(next);
      if (phoneInfo != null) {
        arrayList.add(phoneInfo);
      }
    }
    return arrayList;
  }
  
}
