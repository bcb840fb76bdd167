package auth.internal;

import auth.GetTokenResult;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Turns a {@link GetTokenResult} task into a task of the matching {@link DoorCallback}.
 */
public final class AuthContinuation 
    implements Continuation {
  
  @Override
  public final Object then(Task task) throws Exception {
    // A failed task passes its exception on unchanged, so the result task fails the same way.
    if (!task.isSuccessful()) {
      return Tasks.forException(task.getException());
    } else {
      return Tasks.forResult(DoorCallback.fromToken(((GetTokenResult) task.getResult()).getToken()));
    }
  }
  
  /**
   * The user argument is not stored.
   */
  public AuthContinuation(MultiFactorUser user) {
    
  }
}
