/*
 * Post-processes the task from a multi-factor sign-in so the resolver's default OAuth credential
 * travels with the outcome. Without such a credential the task passes through untouched. Otherwise
 * a success is rewrapped as a new AuthResult carrying the credential, and a failure is re-raised
 * after the credential is attached to an exception that supports it.
 */
package auth.internal;

import androidx.annotation.NonNull;
import auth.PendingCredentialBuilder;
import auth.SignInResult;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * {@link Continuation} that attaches the resolver's default OAuth credential to the sign-in
 * result, or to a failing {@link PendingCredentialBuilder} exception.
 */
public final class AuthResultContinuation implements Continuation {


  public final MultiFactorResolver resolver;

  public AuthResultContinuation(MultiFactorResolver resolver) {
    this.resolver = resolver;
  }

  @Override
  public final Object then(@NonNull Task task) throws Exception {
    if (MultiFactorResolver.getDefaultOAuthCredential(resolver) != null) {
      if (task.isSuccessful()) {
        SignInResult result = (SignInResult) task.getResult();
        // The casts assume the result's user and info are this package's implementations; any
        // other SignInResult would throw ClassCastException here.
        AuthResult authResult = new AuthResult(
            (DefaultFirebaseUser) result.getUser(),
            (auth.internal.AdditionalUserInfo) result.getAdditionalUserInfo(),
            MultiFactorResolver.getDefaultOAuthCredential(resolver));
        task = Tasks.forResult(authResult);
      } else {
        Exception exception = task.getException();
        if (exception instanceof auth.PendingCredentialBuilder) {
          ((PendingCredentialBuilder) exception)
              .setPendingCredential(MultiFactorResolver.getDefaultOAuthCredential(resolver));
        }
        task = Tasks.forException(exception);
      }
    }
    return task;
  }
}
