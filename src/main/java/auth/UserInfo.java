package auth;

import android.net.Uri;

/**
 * Only the provider ID and uid are declared non-null.
 */
public interface UserInfo {
  @annotations.Nullable
  String getDisplayName();
  
  @annotations.Nullable
  String getEmail();
  
  @annotations.Nullable
  Uri getPhotoUrl();
  
  @annotations.NonNull
  String getProviderId();
  
  @annotations.Nullable
  String getPhoneNumber();
  
  @annotations.NonNull
  String getUid();
  
  boolean isVerified();
}
