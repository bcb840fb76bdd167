/*
 * A layout-only fragment; onCreate adds nothing beyond the superclass call and no arguments or
 * saved state are read.
 */
package guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evsato.evsato.R;

/**
 * Page one of the RF card guide of the family invite (FamilyInviteRfOverwriteSetActivity); only shows its layout.
 */
public class PageOneFragment extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager attaches the returned view itself; the
        // container only supplies layout params.
        return inflater.inflate(R.layout.fragment_rf_guide_page_one, container, false);
    }
}
