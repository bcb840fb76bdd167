/*
 * A layout-only fragment with no state, arguments or listeners.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evsato.evsato.R;

/**
 * First page of RF card enrolment (RFCardSetUp01Activity): the guide before the lock is armed;
 * only shows its layout.
 */
public class RFCardIntroFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself; the container only supplies layout params.
        return inflater.inflate(R.layout.fragment_rfcard_intro, container, false);
    }
}
