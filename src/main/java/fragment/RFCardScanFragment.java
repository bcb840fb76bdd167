/*
 * A layout-only fragment with no state, arguments or listeners; everything on this page is driven
 * from outside.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evsato.evsato.R;

/**
 * Second page of RF card enrolment (RFCardSetUp01Activity): shown while the lock waits for the
 * card; the activity drives the lock and the count-down. Only shows its layout.
 */
public class RFCardScanFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself; the container only supplies layout params.
        return inflater.inflate(R.layout.fragment_rfcard_scan, container, false);
    }
}
