/*
 * Shows a dialog with a title, a description and one confirm button. Tapping the button opens the
 * system screen that asks the user to exempt this app's package from battery optimizations, and
 * then closes the dialog. onCreateDialog puts two listeners on that button. The touch listener
 * darkens the button and flattens its shadow while it is pressed. The click listener starts the
 * settings request. Because the touch handler returns false, the click listener still fires after
 * a tap.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.evsato.evsato.R;

import java.util.Objects;

import soup.neumorphism.NeumorphButton;
import font.FontLoader;
import app.ui.util.AppUtils;

public class BatteryOptimizationDialogFragment extends DialogFragment {

    public BatteryOptimizationDialogFragment() {
        // Required empty public constructor
    }

    @SuppressLint("ClickableViewAccessibility")
    private boolean onConfirmTouch(NeumorphButton button, View v, MotionEvent event) {
        // Only ACTION_DOWN and ACTION_UP change the look. Moves and any other actions leave the
        // colors and shadow as they are.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //액션 다운.
                button.setBackgroundColor(getResources().getColor(R.color.darkGreen));
                // With zero elevation the button looks pressed flat. ACTION_UP puts the 6.0f
                // shadow back.
                button.setShadowElevation(0.0f);
                break;
            case MotionEvent.ACTION_UP:
                button.setBackgroundColor(getResources().getColor(R.color.evsaToGreen));
                button.setShadowElevation(6.0f);
                break;
        }

        // Returning false leaves the touch unconsumed, so the button still gets its click and
        // onBatteryOptionsClicked runs. Returning true would swallow the tap.
        return false;
    }


    private void onBatteryOptionsClicked(View view) {
        Intent intent = new Intent();
        // This request action expects a data URI of the form "package:" followed by the app's own
        // package name. The next two lines build that URI.
        intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        // requireNonNull throws NullPointerException if the fragment is no longer attached to a
        // context.
        String packageName = Objects.requireNonNull(getContext()).getPackageName();
        intent.setData(Uri.parse("package:" + packageName));
        startActivity(intent);
        // The settings screen is started first, so the dialog is already gone when the user comes
        // back.
        dismiss();
    }

    public static BatteryOptimizationDialogFragment newInstance() {
        return new BatteryOptimizationDialogFragment();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final String title = getString(R.string.battery_optimization_msg_01);
        final String description = getString(R.string.battery_optimization_msg_02);
        Context context = Objects.requireNonNull(getActivity());
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        @SuppressLint("InflateParams")
        View dialogView = inflater.inflate(R.layout.dialog_battery_optimization, null);
        // setCancelable(false) blocks the back key. Together with setCanceledOnTouchOutside(false)
        // below, the confirm button is the only way to leave the dialog.
        setCancelable(false);

        /* -- View Creation -- */

        final TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        final TextView tvDesc = dialogView.findViewById(R.id.tv_description);

        tvTitle.setText(title);
        tvDesc.setText(description);

        final NeumorphButton btnConfirm = dialogView.findViewById(R.id.btn_confirm);

        btnConfirm.setOnTouchListener((v, event) -> onConfirmTouch(btnConfirm, v, event));

        // The typeface comes from the language code: one font for "en", one for "ko", and a third
        // for every other code.
        if (AppUtils.getLanguageCode(getActivity()).equals("en")){
            final Typeface bariolBold = FontLoader.getFont(getActivity(), R.font.bariol_bold_webfont);
            btnConfirm.setTypeface(bariolBold);
        } else if (AppUtils.getLanguageCode(getActivity()).equals("ko")) {
            final Typeface nanumSquareRoundBold = FontLoader.getFont(getActivity(), R.font.nanum_square_round_bb);
            btnConfirm.setTypeface(nanumSquareRoundBold);
        } else {
            final Typeface mGenPlus2PBold = FontLoader.getFont(getActivity(), R.font.rounded_mgenplus_2p_bold);
            btnConfirm.setTypeface(mGenPlus2PBold);
        }

        btnConfirm.setOnClickListener(view -> onBatteryOptionsClicked(view));

        builder.setView(dialogView);
        Dialog dialog = builder.create();
        Window window = dialog.getWindow();
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

}
