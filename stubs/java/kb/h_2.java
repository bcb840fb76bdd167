// Stand-in: the minified name kb.h_2 of play-services-tasks' OnSuccessListener; a served OnSuccessListener.
package kb;

import com.google.android.gms.tasks.OnSuccessListener;

public interface h_2<T> extends OnSuccessListener<T> {
    void c(T result);

    @Override
    default void onSuccess(T result) { c(result); }
}
