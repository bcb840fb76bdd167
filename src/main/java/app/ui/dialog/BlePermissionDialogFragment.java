/*
 * Shows a permission prompt with background, location and deny buttons, each of which dismisses
 * the dialog and then forwards the click to a caller-supplied listener. newInstance stores the
 * three listeners in static fields, so the arguments Bundle carries nothing. onCreateDialog
 * inflates the layout, wires each button to its private handler, and returns an AlertDialog with a
 * transparent window that ignores taps outside it.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evsato.evsato.R;

public class BlePermissionDialogFragment extends DialogFragment {
  /**
   * Static, so each newInstance call replaces these for every instance, including one already on
   * screen; they are not part of the fragment's arguments or saved state.
   */
  public static View.OnClickListener backgroundPermissionListener;
  public static View.OnClickListener locationPermissionListener;
  public static View.OnClickListener denyListener;

  public static BlePermissionDialogFragment newInstance(View.OnClickListener background_permission_listener,
                                                   View.OnClickListener location_permission_listener,
                                                   View.OnClickListener deny_listener) {

    backgroundPermissionListener = background_permission_listener;
    locationPermissionListener = location_permission_listener;
    denyListener = deny_listener;

    Bundle args = new Bundle();

    BlePermissionDialogFragment fragment = new BlePermissionDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle args = getArguments();

  }

  /**
   * Dismisses first, then passes the tapped button to the listener, so the listener runs with the
   * dialog already closing. With a null listener the tap only closes the dialog. The location and
   * deny handlers keep the same order.
   */
  private void onBackgroundPermissionClick(View view) {
    dismiss();
    if (backgroundPermissionListener != null) backgroundPermissionListener.onClick(view);
  }

  private void onLocationPermissionClick(View view) {
    dismiss();
    if (locationPermissionListener != null) locationPermissionListener.onClick(view);
  }

  private void onDenyClick(View view) {
    dismiss();
    if (denyListener != null) denyListener.onClick(view);
  }

  @Override
  @NonNull
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

    LayoutInflater inflater = getActivity().getLayoutInflater();
    View view = inflater.inflate(R.layout.dialog_ble_permission, null);

    Button btnBackground    = view.findViewById(R.id.btn_permission_background);
    Button btnLocation      = view.findViewById(R.id.btn_permission_location);
    Button btnDeny          = view.findViewById(R.id.btn_permission_deny);

    // The lambdas route clicks through the private handlers so that dismissal always happens,
    // whatever the caller's listener does.
    btnBackground.setOnClickListener((View v) -> onBackgroundPermissionClick(v));
    btnLocation.setOnClickListener((View v) -> onLocationPermissionClick(v));
    btnDeny.setOnClickListener((View v) -> onDenyClick(v));


    builder.setView(view);
    Dialog dialog = builder.create();
    // A transparent window background lets the inflated layout's own shape show instead of the
    // dialog's default frame.
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    // Outside taps are ignored, but the dialog stays cancelable, so the back key can still close
    // it without calling any listener.
    dialog.setCanceledOnTouchOutside(false);

    return dialog;

  }

  @Override
  public void onResume() {
    super.onResume();
    Resources resources = getResources();
    int width = resources.getDimensionPixelSize(R.dimen.dialog_fragment_width);
    Window window = requireDialog().getWindow();
  }
}
