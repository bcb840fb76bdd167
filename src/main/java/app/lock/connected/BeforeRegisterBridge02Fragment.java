/*
 * Shows the static layout fragment_before_register_bridge02 and nothing more; with no fields,
 * listeners or arguments, and an onCreate that only calls the superclass, all content comes from
 * that layout.
 */
package app.lock.connected;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evsato.evsato.R;

public class BeforeRegisterBridge02Fragment extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_before_register_bridge02, container, false);
    }
}
