/*
 * Shows an options pop-up for a registered bridge, with rename, add lock, check for update and
 * delete buttons. newInstance keeps the four listeners in static fields shared by all instances.
 * Each button handler dismisses the pop-up before calling its listener, and it hands the listener
 * the inflated dialog root rather than the tapped button, so the listener can look up other views
 * in the layout. onResume then sizes the window to a dimension-resource width and wrap-content
 * height.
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
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.evsato.evsato.R;

public class BridgeOptionsDialogFragment extends DialogFragment {
  /**
   * Shared by every instance; the most recent newInstance call decides which listeners any showing
   * pop-up uses.
   */
  public static View.OnClickListener renameListener;
  public static View.OnClickListener addLockListener;
  public static View.OnClickListener checkUpdateListener;
  public static View.OnClickListener deleteListener;

  public static BridgeOptionsDialogFragment newInstance(View.OnClickListener rename_listener,
                                                  View.OnClickListener addlock_listener,
                                                  View.OnClickListener checkupdate_listener,
                                                  View.OnClickListener delete_listener) {

    renameListener = rename_listener;
    addLockListener = addlock_listener;
    checkUpdateListener = checkupdate_listener;
    deleteListener = delete_listener;

    BridgeOptionsDialogFragment fragment = new BridgeOptionsDialogFragment();
    // Nothing is passed through arguments, since all per-call data is the static listeners.
    fragment.setArguments(null);
    return fragment;
  }

  /**
   * Dismisses, then forwards dialogView instead of the tapped button. With a null listener the tap
   * only closes the pop-up. The other three handlers have the same shape.
   */
  private void onRenameClick(View dialogView, View view) {
    dismiss();
    if (renameListener != null) renameListener.onClick(dialogView);
  }

  private void onAddLockClick(View dialogView, View view) {
    dismiss();
    if (addLockListener != null) addLockListener.onClick(dialogView);
  }

  private void onCheckUpdateClick(View dialogView, View view) {
    dismiss();
    if (checkUpdateListener != null) checkUpdateListener.onClick(dialogView);
  }

  private void onDeleteClick(View dialogView, View view) {
    dismiss();
    if (deleteListener != null) deleteListener.onClick(dialogView);
  }

  @Override
  @NonNull
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    LayoutInflater inflater = getActivity().getLayoutInflater();
    View dialogView = inflater.inflate(R.layout.dialog_registered_bridge_option, null);

    Button btnBridgeRename      = dialogView.findViewById(R.id.btn_rename_bridge);
    Button btnAddLock           = dialogView.findViewById(R.id.btn_add_lock_to_bridge);
    Button btnUpdate            = dialogView.findViewById(R.id.btn_check_for_update_bridge);
    Button btnDelete            = dialogView.findViewById(R.id.btn_delete_bridge);

    // Each lambda captures dialogView so the handler can pass the whole layout root to the
    // listener.
    btnBridgeRename.setOnClickListener((View v) -> onRenameClick(dialogView, v));
    btnAddLock.setOnClickListener((View v) -> onAddLockClick(dialogView, v));
    btnUpdate.setOnClickListener((View v) -> onCheckUpdateClick(dialogView, v));
    btnDelete.setOnClickListener((View v) -> onDeleteClick(dialogView, v));

    builder.setView(dialogView);
    Dialog dialog = builder.create();
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    // Tapping outside closes the pop-up without calling any listener.
    dialog.setCanceledOnTouchOutside(true);

    return dialog;
  }

  @Override
  public void onResume() {
    // Runs on every resume, after DialogFragment has shown the dialog in onStart, so the window
    // already exists when it is resized.
    super.onResume();
    Resources resources = getResources();
    int width = resources.getDimensionPixelSize(R.dimen.dialog_pop_up_fragment_width);
    Window window = requireDialog().getWindow();
    // Width comes from the dialog_pop_up_fragment_width dimen in pixels; the height follows the
    // content.
    window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
  }
}
