/*
 * Read-only profile accessors: uid and provider id are declared non-null, while name, email, photo
 * URL and phone number may be null.
 */
package auth;

import android.net.Uri;

public interface UserInfo {
  @androidx.annotation.Nullable
  String getDisplayName();
  
  @androidx.annotation.Nullable
  String getEmail();
  
  @androidx.annotation.Nullable
  Uri getPhotoUrl();
  
  @androidx.annotation.NonNull
  String getProviderId();
  
  @androidx.annotation.Nullable
  String getPhoneNumber();
  
  @androidx.annotation.NonNull
  String getUid();
  
  boolean isVerified();
}
