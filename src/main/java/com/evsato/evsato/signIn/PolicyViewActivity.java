/*
 * Shows one of two terms pages in a WebView, picked from the host of the launching Intent's data
 * URI, and keeps a progress dialog up until the page finishes loading.
 */
package com.evsato.evsato.signIn;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evsato.evsato.BaseActivity;
import com.evsato.evsato.R;

public class PolicyViewActivity extends BaseActivity {
    public final String tag = PolicyViewActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy_view);
        setTransparentStatusBar();
        Intent intent = getIntent();
        Uri data = intent.getData();
        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The privacy link is the default, so a host of "policy" or any unknown host loads it, and
        // only "service" switches to the terms-of-service link.
        String linkStr = getString(R.string.link_terms_privacy);
        if (data.getHost().equals("policy")) {
            linkStr = getString(R.string.link_terms_privacy);
        }
        if (data.getHost().equals("service")) {
            linkStr = getString(R.string.link_terms_service);
        }
        // Shown before loading starts; it is dismissed only through onPageFinished calling
        // onPageLoaded.
        showProgressDialog();
        WebView mWebView = (WebView) findViewById(R.id.web_view);
        mWebView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = mWebView.getSettings();
        // LOAD_NO_CACHE makes each open fetch the page from the network rather than the WebView
        // cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        // Overview mode together with the wide viewport fits the full page width on screen at
        // first load.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        webSettings.setDisplayZoomControls(false);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                onPageLoaded(PolicyViewActivity.this);
            }
        });
        mWebView.loadUrl(linkStr);

    }



    /**
     * Static so the WebViewClient callback reaches the activity through an explicit parameter.
     */
    public static void onPageLoaded(PolicyViewActivity activity) {
        activity.dismissProgressDialog();
    }
}
