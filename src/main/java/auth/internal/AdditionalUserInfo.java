/*
 * Holds a provider id, the provider's raw user JSON and a new-user flag, and exposes that JSON as
 * a parsed profile map. The three-argument constructor parses rawUserInfo once through
 * JsonParser.parseJson. writeToParcel writes fields 1 to 3, which AdditionalUserInfoCreator reads
 * back into that same constructor. The boolean-only constructor leaves the provider, raw JSON and
 * profile null.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

import javax.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * A struct to hold additional user information.
 */
@SafeParcelable.Class(creator = "DefaultAdditionalUserInfoCreator")
public final class AdditionalUserInfo implements auth.AdditionalUserInfo {
  
  public static final Parcelable.Creator<AdditionalUserInfo> 
      CREATOR = new AdditionalUserInfoCreator();
  @SafeParcelable.Field(
      getter = "getProviderId", 
      id = 1
  )
  public final String providerId;
  
  @SafeParcelable.Field(
      getter = "getRawUserInfo", 
      id = 2
  )
  public final String rawUserInfo;
  
  @SafeParcelable.Field(
      getter = "isNewUser", 
      id = 3
  )
  public final boolean newUser;
  
  /**
   * Parsed form of rawUserInfo. It is not written to the parcel, so each read rebuilds it from
   * field 2.
   */
  public final Map profile;
  
  @SafeParcelable.Constructor
  public AdditionalUserInfo(@SafeParcelable.Param(id = 1) String providerId, 
      @SafeParcelable.Param(id = 2) String rawUserInfo, 
        @SafeParcelable.Param(id = 3) boolean newUser) {
    // Both strings must be non-null and non-empty or Preconditions throws, so a parcel lacking
    // field 1 or 2 fails here.
    Preconditions.checkNotEmpty(providerId);
    Preconditions.checkNotEmpty(rawUserInfo);
    this.providerId = providerId;
    this.rawUserInfo = rawUserInfo;
    // Malformed JSON makes parseJson throw af_2 out of this constructor.
    this.profile = JsonParser.parseJson(rawUserInfo);
    this.newUser = newUser;
  }
  
  /**
   * With providerId null, getUsername matches neither provider and returns null.
   */
  public AdditionalUserInfo(boolean newUser) {
    this.newUser = newUser;
    this.rawUserInfo = null;
    this.providerId = null;
    this.profile = null;
  }
  
  /**
   * Returns the user name from the profile for the GitHub and Twitter providers, else null.
   */
  @Override
  @Nullable
  public final String getUsername() {
    // The profile value is cast to String; for example a github.com profile {"login":"abc"} yields
    // "abc".
    if ("github.com".equals(this.providerId)) {
      return (String) this.profile.get("login");
    } else if ("twitter.com".equals(this.providerId)) {
      return (String) this.profile.get("screen_name");
    }
    return null;
  }
  
  @Override
  public final boolean isNewUser() {
    return this.newUser;
  }
  
  @Override
  @Nullable
  public final Map<String,Object> getProfile() {
    return profile;
  }
  
  @Override
  @Nullable
  public final String getProviderId() {
    return this.providerId;
  }
  
  @Override
  public final int describeContents() {
    return 0;
  }
  
  @Override
  public final void writeToParcel(Parcel out, int flags) {
    // The start offset lets finishObjectHeader write the object's total size once the fields are
    // in.
    int start = SafeParcelWriter.beginObjectHeader(out);
    SafeParcelWriter.writeString(out, 1, this.providerId, false);
    SafeParcelWriter.writeString(out, 2, this.rawUserInfo, false);
    SafeParcelWriter.writeBoolean(out, 3, this.newUser);
    SafeParcelWriter.finishObjectHeader(out, start);
  }
  
}
