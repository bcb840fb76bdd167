/*
 * Task continuation that turns one specific failure into success. A failed task whose exception is
 * a BaseAuthCredential with value "ERROR_INTERNAL_SUCCESS_SIGN_OUT" becomes a completed task with
 * a null result. Every other task, successful or not, is returned unchanged.
 */
package auth;

import com.google.firebase.auth.FirebaseAuth;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class SignOutErrorHandler implements Continuation {
  @Override
  public final Object then(Task task) throws Exception {
    if (!task.isSuccessful()) {
      Exception exception = task.getException();
      if (exception instanceof BaseAuthCredential) {
        boolean signedOut;
        // An internal sign-out reported as a failure counts as success.
        if (((BaseAuthCredential)exception).getValue().equals("ERROR_INTERNAL_SUCCESS_SIGN_OUT")) {
          signedOut = true;
        } else {
          signedOut = false;
        } 
        if (signedOut)
          return Tasks.forResult(null); 
      } 
    } 
    return task;
  }
  
  public SignOutErrorHandler(FirebaseAuth auth) {}
}
