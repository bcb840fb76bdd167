/*
 * Wraps a ready-made Dialog in a DialogFragment so it is shown through a FragmentManager. The
 * factories store the dialog and an optional cancel listener, onCreateDialog hands the stored
 * dialog back, and onCancel passes cancellation on to that listener.
 */
package app.play;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class ErrorDialogFragment extends DialogFragment {

    public Dialog dialog = null;

    public DialogInterface.OnCancelListener onCancelListener = null;

    @androidx.annotation.Nullable
    public Dialog fallbackDialog;

    @androidx.annotation.NonNull
    public static ErrorDialogFragment newInstance(@androidx.annotation.NonNull Dialog dialog) {
        return newInstanceWithListener(dialog, null);
    }

    @androidx.annotation.NonNull
    public static ErrorDialogFragment newInstanceWithListener(@androidx.annotation.NonNull Dialog dialog, @androidx.annotation.Nullable DialogInterface.OnCancelListener onCancelListener) {
        ErrorDialogFragment errorDialogFragment = new ErrorDialogFragment();
        Dialog checkedDialog = com.google.android.gms.common.internal.Preconditions.checkNotNull(dialog, "Cannot display null dialog");
        // Clears listeners the dialog already had; cancellation reaches the caller through this
        // fragment's onCancel instead.
        checkedDialog.setOnCancelListener(null);
        checkedDialog.setOnDismissListener(null);
        errorDialogFragment.dialog = checkedDialog;
        // A null listener leaves the field null, and onCancel then does nothing.
        if (onCancelListener != null) {
            errorDialogFragment.onCancelListener = onCancelListener;
        }
        return errorDialogFragment;
    }

    @Override
    @androidx.annotation.NonNull
    public Dialog onCreateDialog(@androidx.annotation.Nullable Bundle bundle) {
        // The dialog field is not saved in the bundle, so after the fragment is recreated it is
        // null and the fallback path below runs.
        Dialog dialog = this.dialog;
        if (dialog != null) {
            return dialog;
        }
        // Without a dialog, setShowsDialog(false) is called before the empty fallback is built.
        setShowsDialog(false);
        // Built once and reused on later calls; getContext() must be non-null, so this only works
        // while the fragment is attached.
        if (this.fallbackDialog == null) {
            this.fallbackDialog = new AlertDialog.Builder(com.google.android.gms.common.internal.Preconditions.checkNotNull(getContext())).create();
        }
        return this.fallbackDialog;
    }

    @Override
    public void show(@androidx.annotation.NonNull FragmentManager fragmentManager, @androidx.annotation.Nullable String tag) {
        super.show(fragmentManager, tag);
    }

    @Override
    public void onCancel(@androidx.annotation.NonNull DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener onCancelListener = this.onCancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }
}
