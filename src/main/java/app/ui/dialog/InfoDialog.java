package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evsato.evsato.R;

import androidx.annotation.NonNull;

/**
 * 도움말 다이얼로그
 * 사용자에 OpenSource 등 다양한 라이센스를 보여주고 웹페이지를 로딩할 수 있도록 처리한다.
 */
public class InfoDialog extends Dialog {

    public Context context;
    public String url = "";
    public String titleText = "";
    /**
     * The url constructor leaves both messages null, so onCreate loads the web page; a plain or
     * styled message switches the dialog to text-only mode.
     */
    public String messageText = null;
    public SpannableString styledMessage = null;

    /**
     * Constructor - Url 기반으로 가져와서 웹뷰를 통해 보여준다.
     *
     * @param context Context
     * @param url     url address
     */
    public InfoDialog(@NonNull Context context, String url) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.context = context;
        this.url = url;
    }

    /**
     * Constructor - 일반 Text 정보를 보여줄 때
     *
     * @param context     Context
     * @param titleText   title
     * @param messageText message
     */
    public InfoDialog(@NonNull Context context, String titleText, String messageText) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.context = context;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    /**
     * 서식있는 다이얼로그 텍스트를 보여준다.
     *
     * @param context     Context
     * @param titleText   title
     * @param stringStyle String
     */
    public InfoDialog(@NonNull Context context, String titleText, SpannableString stringStyle) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.context = context;
        this.titleText = titleText;
        this.styledMessage = stringStyle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.8f;
        getWindow().setAttributes(lp);
        setContentView(R.layout.dialog_app_info);
        this.setCancelable(false);

        /* -- View Creation -- */

        final TextView tvTitle = findViewById(R.id.tv_title);
        final TextView tvMessage = findViewById(R.id.tv_content);

        tvTitle.setText(titleText);
        // The plain message is set first and, if a styled message also exists, is overwritten by
        // it.
        if (messageText != null) {
            tvMessage.setText(messageText);
        }

        // Either message hides the web view; only the url constructor reaches loadWebPage.
        if (styledMessage != null || messageText != null) {
            if (styledMessage != null) {
                tvMessage.setText(styledMessage);
            }
            WebView webView = findViewById(R.id.web_view);
            webView.setVisibility(View.GONE);
            View webviewParent = findViewById(R.id.scrollOpenSource);
            webviewParent.setVisibility(View.VISIBLE);
        } else {
            loadWebPage();
        }

        Button btnClose = findViewById(R.id.btn_close);
        btnClose.setOnClickListener(view -> {
            onCloseClicked(view);
        });

    }

    private void onCloseClicked(View v) {
        this.dismiss();
    }

    /**
     * Looks the bar up on every call, so it works only after setContentView has run in onCreate.
     */
    public final void hideProgress() {
        ProgressBar progressBar = findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.INVISIBLE);
    }

    public final void showProgress() {
        ProgressBar progressBar = findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Url에 해당하는 주소를 페이지를 보여준다.
     */
    public final void loadWebPage() {

        showProgress();

        WebView webView = findViewById(R.id.web_view);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDisplayZoomControls(false);

        // Progress is hidden only when onPageFinished fires; a failed load that never reports
        // finishing leaves the bar visible.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                onWebPageLoaded(InfoDialog.this);
            }
        });

        webView.loadUrl(url);
    }

    /**
     * Static helper that takes the dialog explicitly; the page client calls it with the enclosing
     * instance.
     */
    public static void onWebPageLoaded(InfoDialog dialog) {
        dialog.hideProgress();
    }
}
