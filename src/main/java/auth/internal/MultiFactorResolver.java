/*
 * Carries the state of a pending multi-factor sign-in: the enrolled phone factors, a session
 * object, the Firebase app name, an optional default OAuth credential and an optional user. signIn
 * looks up the FirebaseAuth instance by app name and passes it the request with the session and
 * user. It then chains AuthResultContinuation so the default credential is added to the result.
 * The fields are written under safe-parcel ids 1 to 5 and read back by MultiFactorResolverCreator
 * through the annotated constructor.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;
import auth.AuthSession;
import auth.MultiFactorInfo;
import auth.GenericAuthCredential;
import auth.PhoneMultiFactorInfo;
import auth.SignInRequest;
import auth.SignInResult;
import auth.UserMetadata2;
import com.google.android.gms.common.internal.Preconditions;
import firebase.FirebaseApp;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * A concrete implementation of {@link AuthSession}.
 */
@SafeParcelable.Class(creator = "DefaultMultiFactorResolverCreator")
public final class MultiFactorResolver extends AuthSession {

  /**
   * Holds only PhoneMultiFactorInfo entries, because the constructor drops every other factor
   * type.
   */
  @SafeParcelable.Field(id = 1, getter = "getPhoneMultiFactorInfoList")
  public final List phoneMultiFactorInfoList = new ArrayList();

  @SafeParcelable.Field(id = 2, getter = "getSession")
  public final DoorCallback session;

  @SafeParcelable.Field(id = 3, getter = "getFirebaseAppName")
  public final String firebaseAppName;

  @SafeParcelable.Field(id = 4, getter = "getDefaultOAuthCredential")
  public final GenericAuthCredential defaultOAuthCredential;

  @SafeParcelable.Field(id = 5, getter = "getReauthUser")
  public final DefaultFirebaseUser reauthUser;

  public static final Parcelable.Creator<MultiFactorResolver> CREATOR =
      new MultiFactorResolverCreator();

  @SafeParcelable.Constructor
  public MultiFactorResolver(
      @SafeParcelable.Param(id = 1)
          List multiFactorInfoList,
      @SafeParcelable.Param(id = 2)
          DoorCallback session,
      @SafeParcelable.Param(id = 3)
          String firebaseAppName,
      @Nullable @SafeParcelable.Param(id = 4)
          GenericAuthCredential oAuthCredential,
      @Nullable @SafeParcelable.Param(id = 5)
          DefaultFirebaseUser DefaultFirebaseUser) {
    // Filters the given factors: for a list with one phone factor and one factor of another type,
    // only the phone factor is kept. A null list throws NullPointerException here.
    for (auth.MultiFactorInfo multiFactorInfo : (List<auth.MultiFactorInfo>) multiFactorInfoList) {
      if (multiFactorInfo instanceof PhoneMultiFactorInfo) {
        phoneMultiFactorInfoList.add((PhoneMultiFactorInfo) multiFactorInfo);
      }
    }
    // Session and app name are required, so a null session or an empty app name fails here; the
    // credential and user may be null.
    this.session = Preconditions.checkNotNull(session);
    this.firebaseAppName = Preconditions.checkNotEmpty(firebaseAppName);
    this.defaultOAuthCredential = oAuthCredential;
    this.reauthUser = DefaultFirebaseUser;
  }

  @Override
  public final FirebaseAuth getFirebaseAuth() {
    return FirebaseAuth.getInstance(FirebaseApp.getInstance(firebaseAppName));
  }

  @Override
  public final List<auth.MultiFactorInfo> getEnrolledFactors() {
    // Builds a new list on each call, so callers cannot change the resolver's stored factors
    // through it.
    List<auth.MultiFactorInfo> multiFactorInfoList = new ArrayList<>();
    for (PhoneMultiFactorInfo info : (List<PhoneMultiFactorInfo>) phoneMultiFactorInfoList) {
      multiFactorInfoList.add(info);
    }
    return multiFactorInfoList;
  }

  @Override
  public final Task<SignInResult> signIn(
      SignInRequest PhoneAuthcredential) {
    return FirebaseAuth.getInstance(FirebaseApp.getInstance(firebaseAppName))
        .e0(
            PhoneAuthcredential,
            session,
            reauthUser)
        .continueWithTask(new AuthResultContinuation(this));
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int beginPos = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeTypedList(parcel, 1, phoneMultiFactorInfoList, false);
    SafeParcelWriter.writeParcelable(parcel, 2, session, flags, false);
    SafeParcelWriter.writeString(parcel, 3, firebaseAppName, false);
    SafeParcelWriter.writeParcelable(parcel, 4, defaultOAuthCredential, flags, false);
    SafeParcelWriter.writeParcelable(parcel, 5, reauthUser, flags, false);
    SafeParcelWriter.finishObjectHeader(parcel, beginPos);
  }

  /**
   * Getter for the flow's default {@link GenericAuthCredential}.
   */
  public static GenericAuthCredential getDefaultOAuthCredential(MultiFactorResolver resolver) {
    return resolver.defaultOAuthCredential;
  }

  @Override
  public final UserMetadata2 getUserMetadata() {
    // The session doubles as the user metadata, returned directly as a UserMetadata2.
    return session;
  }
}
