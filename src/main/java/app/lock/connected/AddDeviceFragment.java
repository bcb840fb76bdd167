/*
 * Shows a screen offering three things to register, a door lock, a bridge and a hub, and starts
 * the matching registration activity when one is tapped. Each tap, and any touch that reaches the
 * root view, ends in notifyCallback, which asks the optional AddDeviceCallback to dismiss the
 * screen. Before starting its activity, the door lock path disconnects through the session manager
 * and the bridge path through DoorLockManager; the hub path disconnects nothing. Only the door
 * lock path forwards groupUid to the activity it starts.
 */
package app.lock.connected;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import app.ui.util.AppUtils;

import com.evsato.evsato.BaseApplication;
import com.evsato.evsato.R;
import com.evsato.evsato.deviceregister.RegisterLockActivity;
import com.evsato.evsato.devices.RegisterBridge01Activity;
import com.evsato.evsato.devices.RegisterHubActivity;

import app.doorlock3.DoorLockManager;

public class AddDeviceFragment extends Fragment {
    /**
     * Sent to RegisterLockActivity as the "groupUid" extra. It is set by the one-argument
     * constructor or by setGroupUid, and is sent as null if neither ran.
     */
    public String groupUid;
    public AddDeviceCallback callback;

    public AddDeviceFragment() {
    }

    public AddDeviceFragment(String groupUid) {
        this.groupUid = groupUid;
    }

    /**
     * Static route to notifyCallback for callers that hold only the fragment reference.
     */
    public static void callNotifyDismissed(final AddDeviceFragment fragment) {
        fragment.notifyCallback();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_add_new_device, container, false);

        RelativeLayout layoutDoorLock = view.findViewById(R.id.layout_add_new_door_lock);
        RelativeLayout layoutBridge = view.findViewById(R.id.layout_add_new_bridge);
        RelativeLayout layoutHub = view.findViewById(R.id.layout_add_new_hub);

        // setOutlineAmbientShadowColor exists only from API 28 (P), so older devices keep the
        // default shadow color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            layoutDoorLock.setOutlineAmbientShadowColor(ContextCompat.getColor(getContext(), R.color.shadow));
            layoutBridge.setOutlineAmbientShadowColor(ContextCompat.getColor(getContext(),R.color.shadow));
            layoutHub.setOutlineAmbientShadowColor(ContextCompat.getColor(getContext(),R.color.shadow));
        }

        TextView textLock = view.findViewById(R.id.add_new_lock);
        TextView textBridge =  view.findViewById(R.id.add_new_wifi_bridge);
        TextView textHub =  view.findViewById(R.id.add_new_hub);

        // The label font follows the app language code: one font for "en", another for "ko", and a
        // third for every other code.
        if (AppUtils.getLanguageCode(getActivity()).equals("en")) {
            Typeface typeface = ResourcesCompat.getFont(getActivity(), R.font.bariol_bold_webfont);
            textLock.setTypeface(typeface);
            textBridge.setTypeface(typeface);
            textHub.setTypeface(typeface);
        } else if (AppUtils.getLanguageCode(getActivity()).equals("ko")) {
            Typeface typeface = ResourcesCompat.getFont(getActivity(), R.font.nanum_square_round_bb);
            textLock.setTypeface(typeface);
            textBridge.setTypeface(typeface);
            textHub.setTypeface(typeface);
        } else {
            Typeface typeface = ResourcesCompat.getFont(getActivity(), R.font.rounded_mgenplus_2p_bold);
            textLock.setTypeface(typeface);
            textBridge.setTypeface(typeface);
            textHub.setTypeface(typeface);
        }

        layoutDoorLock.setOnClickListener(v -> onDoorLockClicked(v));

        layoutBridge.setOnClickListener(v -> onBridgeClicked(v));
        layoutHub.setOnClickListener(v -> onHubClicked(v));

        // onTouch runs for each event of a gesture (down, moves, up), so onDismiss can fire
        // several times for one touch. Returning true consumes them; the clickable option layouts
        // take their own taps first.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                notifyCallback();
                return true;
            }
        });

        return view;
    }


    private void onDoorLockClicked(View view) {
        BaseApplication.getSessionManager().disconnect(); // close the current session

        Intent intent = new Intent(getContext(), RegisterLockActivity.class);
        intent.setAction("devices");
        intent.putExtra("groupUid", groupUid);
        startActivity(intent);
        // notifyCallback runs only after startActivity, so the dismissal request follows the
        // launch.
        notifyCallback();
    }

    /**
     * disconnect the session before registering Wifi bridge.
     */
    private void onBridgeClicked(View view) {
        // DoorLockManager.getInstance takes the context and BaseApplication.getUniqueIdBase64().
        // This path goes through that manager, not through the session manager used by the door
        // lock option.
        DoorLockManager manager = DoorLockManager.getInstance(getContext(), BaseApplication.getUniqueIdBase64());
        manager.disconnect();

        startActivity(new Intent(getContext(), RegisterBridge01Activity.class));
        notifyCallback();
    }

    private void onHubClicked(View view) {
        // Unlike the other two options, nothing is disconnected and no group is passed before the
        // hub screen starts.
        startActivity(new Intent(getContext(), RegisterHubActivity.class));
        notifyCallback();
    }

    public void setGroupUid(String groupUid) {
        this.groupUid = groupUid;
    }

    public interface AddDeviceCallback {
        void onDismiss();
    }

    public void setCallback(AddDeviceCallback callback) {
        this.callback = callback;
    }
    /**
     * Does nothing until setCallback has supplied a listener, so dismissal requests made before
     * then are dropped.
     */
    public final void notifyCallback() {
        if (callback != null) {
            callback.onDismiss();
        }
    }
}
