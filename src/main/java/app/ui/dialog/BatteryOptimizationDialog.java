/*
 * Shows a non-cancelable message dialog whose title and text come from fragment arguments and
 * whose single neumorphic button runs a caller callback and then closes the dialog. newInstance
 * puts the strings in the Bundle and the callback in a static field. onCreate copies the strings
 * into fields, and onCreateDialog, which runs after it, writes them into the views. A touch
 * listener gives the button pressed and released looks, and the button's typeface is chosen by
 * language code.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evsato.evsato.R;

import font.FontLoader;
import app.ui.util.AppUtils;

import java.util.Objects;

import soup.neumorphism.NeumorphButton;

public class BatteryOptimizationDialog extends DialogFragment {

		/**
		 * Static, so it is shared across instances and replaced by each newInstance call.
		 */
		public static View.OnClickListener confirmListener;
		public static String TITLE_ARG = "title";
	    public static String MSG_ARG = "msg";
		/**
		 * Empty defaults stay in place when there are no arguments or when a key is absent.
		 */
		public  String title = "", message = "";

		public BatteryOptimizationDialog() {
	        // Required empty public constructor
	    }
	    /**
	     * A press darkens the button and flattens its shadow, and a release restores the green
	     * color and a 6f elevation. It returns false so the event still reaches the click
	     * listener, which is what makes onConfirmClicked run.
	     */
	    private boolean onTouchFeedback(NeumorphButton b, View v, MotionEvent e) {
	        if (e.getAction() == MotionEvent.ACTION_DOWN) {
	            b.setBackgroundColor(getResources().getColor(R.color.darkGreen));
				b.setShadowElevation(0);
	        }
	        else if (e.getAction() == MotionEvent.ACTION_UP) {
				b.setBackgroundColor(getResources().getColor(R.color.evsaToGreen));
				b.setShadowElevation(6f);
	        }
	        return false;
	    }

		/**
		 * The callback runs before dismiss here, so it sees the dialog still showing.
		 */
		private void onConfirmClicked(View view) {
			if (confirmListener != null)
				confirmListener.onClick(view);
			dismiss();
		}

	    public static BatteryOptimizationDialog newInstance(String title, String message, View.OnClickListener acceptAction) {
	    	confirmListener = acceptAction;
	    	final Bundle args = new Bundle();
			args.putString(TITLE_ARG, title);
			args.putString(MSG_ARG, message);

			final BatteryOptimizationDialog fragment = new BatteryOptimizationDialog();
			fragment.setArguments(args);
			return fragment;
	    }

		@Override
	    public void onCreate(@Nullable Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        if (getArguments() != null) {
				// The containsKey checks keep the "" default when a key was never put; a key that
				// was put with a null value still sets the field to null.
				if (getArguments().containsKey(TITLE_ARG)) {
					title = getArguments().getString(TITLE_ARG);
				}
				if (getArguments().containsKey(MSG_ARG)) {
					message = getArguments().getString(MSG_ARG);
				}
	        }
	    }

	    @NonNull
	    @Override
	    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
	    	final androidx.appcompat.app.AlertDialog.Builder builder;
	        final View view;
			FragmentActivity activity = getActivity();
			// Throws NullPointerException right away if the fragment is not attached to an
			// activity.
			Objects.requireNonNull(activity);
			Context context = activity;
			builder = new androidx.appcompat.app.AlertDialog.Builder(context);
	        view = getActivity().getLayoutInflater().inflate(R.layout.dialog_battery_optimization, null);
	        setCancelable(false);

	        TextView titleView = (TextView) view.findViewById(R.id.tv_title);
	        titleView.setText(title);

			TextView msg = (TextView) view.findViewById(R.id.tv_description);
			msg.setText(message);

	        NeumorphButton okBtn = (NeumorphButton) view.findViewById(R.id.btn_confirm);
	        okBtn.setOnTouchListener((v, e)->{
	            return onTouchFeedback(okBtn, v, e);
	        });

			// Uses the same language switch as the other dialogs: "en", "ko", and a fallback font
			// for any other code.
			if (AppUtils.getLanguageCode(getActivity()).equals("en")) {
				Typeface font = FontLoader.getFont(getActivity(), R.font.bariol_bold_webfont);
				okBtn.setTypeface(font);
			}
			else if(AppUtils.getLanguageCode(getActivity()).equals("ko")){
				Typeface font = FontLoader.getFont(getActivity(), R.font.nanum_square_round_bb);
				okBtn.setTypeface(font);
			}
			else {
				Typeface font = FontLoader.getFont(getActivity(), R.font.rounded_mgenplus_2p_bold);
				okBtn.setTypeface(font);
			}

	        okBtn.setOnClickListener((v)->{
	            onConfirmClicked(v);
	        });

	        builder.setView(view);
	        Dialog dialog = builder.create();
	        // Transparent so only the layout's drawn shape shows.
	        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.setCanceledOnTouchOutside(false);
	        return dialog;
	    }
}
