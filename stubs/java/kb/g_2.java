// Stand-in: the minified name kb.g_2 of play-services-tasks' OnFailureListener; a served OnFailureListener.
package kb;

import com.google.android.gms.tasks.OnFailureListener;

public interface g_2 extends OnFailureListener {
    void b(Exception e);

    @Override
    default void onFailure(Exception e) { b(e); }
}
