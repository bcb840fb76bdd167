// Stand-in: the minified name kb.f_2 of play-services-tasks' OnCompleteListener; a served OnCompleteListener.
package kb;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public interface f_2<T> extends OnCompleteListener<T> {
    void a(m_2<T> task);

    @Override
    default void onComplete(Task<T> task) { a(m_2.of(task)); }
}
