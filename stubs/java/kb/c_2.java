// Stand-in: the minified name kb.c_2 of play-services-tasks' Continuation; a served Continuation.
package kb;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public interface c_2<T, R> extends Continuation<T, R> {
    R a(m_2<T> task) throws Exception;

    @Override
    default R then(Task<T> task) throws Exception { return a(m_2.of(task)); }
}
