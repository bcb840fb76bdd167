/*
 * A non-cancelable dialog that shows the progress_loading layout. showLoading and hideLoading only
 * show and dismiss it. onCreate dims the screen behind it and clears the window background, so
 * only the layout's content is drawn.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.WindowManager;

import com.evsato.evsato.R;

import androidx.annotation.NonNull;

public class LoadingDialog extends Dialog {
    // Null constructor won't work, it needs a context to
    // initialize the dialog

    public LoadingDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Hides the progress dialog
     */
    public void hideLoading() {
        this.dismiss();
    }

    public void showLoading() {
        this.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // With FLAG_DIM_BEHIND, a dimAmount of 0.8 darkens the screen behind to 80 percent.
        lp.dimAmount = 0.8f;
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.progress_loading);
        // The user cannot close it with the back key; the caller must call hideLoading.
        this.setCancelable(false);
    }
}
