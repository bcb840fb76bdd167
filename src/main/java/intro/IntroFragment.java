/*
 * A layout-only fragment with no state, arguments or listeners.
 */
package intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evsato.evsato.R;

/**
 * First page of the QR scan step of lock registration (QRScanActivity): tells where the lock's QR
 * code is; only shows its layout.
 */
public class IntroFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself; the container only supplies layout params.
        return inflater.inflate(R.layout.fragment_intro, container, false);
    }
}
