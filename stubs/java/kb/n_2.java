// Stand-in: the minified name kb.n_2 of play-services-tasks' TaskCompletionSource; extends the served class.
package kb;

import com.google.android.gms.tasks.TaskCompletionSource;

public class n_2<T> extends TaskCompletionSource<T> {
    public m_2<T> a() { return m_2.of(getTask()); }
    public void c(T result) { setResult(result); }
    public void b(Exception e) { setException(e); }
}
