/*
 * Offers three choices for a picture: photo album, camera, or the default image. Each button
 * dismisses the dialog first and then runs its own listener, passed to newInstance and held in
 * static fields.
 */
package app.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.evsato.evsato.R;

/**
 * A Dialog to let user select whether to select picture from photo album or to take a
 * new photo using the camera.
 */
public class SelectPictureDialog extends androidx.fragment.app.DialogFragment {

    /**
     * Static, so each newInstance call replaces the listeners for every instance. A click whose
     * listener is null only dismisses the dialog.
     */
    public static View.OnClickListener albumListener;
    public static View.OnClickListener cameraListener;
    public static View.OnClickListener defaultImageListener;

    public SelectPictureDialog(){}

    /**
     * All three handlers share this pattern, passing the clicked button on to the listener.
     */
    private void onAlbumClick(View v) {
        dismiss();
        if (albumListener != null) albumListener.onClick(v);
    }

    private void onCameraClick(View v) {
        dismiss();
        if (cameraListener != null) cameraListener.onClick(v);
    }

    private void onDefaultImageClick(View v) {
        dismiss();
        if (defaultImageListener != null) defaultImageListener.onClick(v);
    }


    /**
     * Each call overwrites all three listeners, null included, so the latest caller's handlers
     * apply to any instance still on screen.
     */
    public static SelectPictureDialog newInstance(View.OnClickListener albumListener, View.OnClickListener cameraListener, View.OnClickListener defaultImageListener) {
        SelectPictureDialog.albumListener = albumListener;
        SelectPictureDialog.cameraListener = cameraListener;
        SelectPictureDialog.defaultImageListener = defaultImageListener;

        // The arguments Bundle stays empty; the listeners travel only through the static fields,
        // so a dialog recreated in a new process has none.
        Bundle args = new Bundle();
        SelectPictureDialog dialog = new SelectPictureDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View v = inflater.inflate(R.layout.dialog_select_picture, null);
        Button btnAlbum = (Button) v.findViewById(R.id.btn_photo_album);
        Button btnCamera = (Button) v.findViewById(R.id.btn_take_a_photo);
        Button btnDefaultImage = (Button) v.findViewById(R.id.btn_default_image);

        // Each button routes to its own handler, which dismisses before calling the listener.
        btnAlbum.setOnClickListener(view -> onAlbumClick(view));
        btnCamera.setOnClickListener(view -> onCameraClick(view));
        btnDefaultImage.setOnClickListener(view -> onDefaultImageClick(view));

        builder.setView(v);
        Dialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Unlike the other two dialogs, a touch outside cancels this one, and no listener is
        // called then.
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = requireDialog();
        Window window = dialog.getWindow();
    }
}
