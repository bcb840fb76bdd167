// Stand-in: the minified name kb.m_2 of play-services-tasks' Task. A Task that hands every call on to a served Task,
// with the minified members the tree calls (r, v, q, d, f, i, p) next to the real ones.
package kb;

import android.app.Activity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import java.util.concurrent.Executor;

/**
 * Calls pass to the wrapped task, but addOnCanceledListener and onSuccessTask are not overridden.
 * They keep Task's base behavior of throwing UnsupportedOperationException, whereas a task from
 * Play services supports them.
 */
public class m_2<T> extends Task<T> {
    private final Task<T> task;

    public m_2(Task<T> task) { this.task = task; }

    public static <T> m_2<T> of(Task<T> task) { return task instanceof m_2 ? (m_2<T>) task : new m_2<>(task); }

    public T r() { return task.getResult(); }
    public boolean v() { return task.isSuccessful(); }
    public Exception q() { return task.getException(); }
    public m_2<T> d(Activity activity, f_2<T> listener) { task.addOnCompleteListener(activity, listener); return this; }
    public m_2<T> f(f_2<T> listener) { task.addOnCompleteListener(listener); return this; }
    public m_2<T> i(g_2 listener) { task.addOnFailureListener(listener); return this; }
    public <R> m_2<R> p(Continuation<T, Task<R>> continuation) { return of(task.continueWithTask(continuation)); }

    @Override public boolean isComplete() { return task.isComplete(); }
    @Override public boolean isSuccessful() { return task.isSuccessful(); }
    @Override public boolean isCanceled() { return task.isCanceled(); }
    @Override public T getResult() { return task.getResult(); }
    @Override public <X extends Throwable> T getResult(Class<X> type) throws X { return task.getResult(type); }
    @Override public Exception getException() { return task.getException(); }
    @Override public m_2<T> addOnSuccessListener(OnSuccessListener<? super T> l) { task.addOnSuccessListener(l); return this; }
    @Override public m_2<T> addOnSuccessListener(Executor e, OnSuccessListener<? super T> l) { task.addOnSuccessListener(e, l); return this; }
    @Override public m_2<T> addOnSuccessListener(Activity a, OnSuccessListener<? super T> l) { task.addOnSuccessListener(a, l); return this; }
    @Override public m_2<T> addOnFailureListener(OnFailureListener l) { task.addOnFailureListener(l); return this; }
    @Override public m_2<T> addOnFailureListener(Executor e, OnFailureListener l) { task.addOnFailureListener(e, l); return this; }
    @Override public m_2<T> addOnFailureListener(Activity a, OnFailureListener l) { task.addOnFailureListener(a, l); return this; }
    @Override public m_2<T> addOnCompleteListener(OnCompleteListener<T> l) { task.addOnCompleteListener(l); return this; }
    @Override public m_2<T> addOnCompleteListener(Executor e, OnCompleteListener<T> l) { task.addOnCompleteListener(e, l); return this; }
    @Override public m_2<T> addOnCompleteListener(Activity a, OnCompleteListener<T> l) { task.addOnCompleteListener(a, l); return this; }
    @Override public <R> Task<R> continueWith(Continuation<T, R> c) { return of(task.continueWith(c)); }
    @Override public <R> Task<R> continueWith(Executor e, Continuation<T, R> c) { return of(task.continueWith(e, c)); }
    @Override public <R> Task<R> continueWithTask(Continuation<T, Task<R>> c) { return of(task.continueWithTask(c)); }
    @Override public <R> Task<R> continueWithTask(Executor e, Continuation<T, Task<R>> c) { return of(task.continueWithTask(e, c)); }
}
