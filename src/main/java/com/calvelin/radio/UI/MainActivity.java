/*
 * Home screen: lays out the shared web layout, gives its web view and progress bar to a
 * MainWebViewClient that routes tapped links, then loads the configured home address.
 */
package com.calvelin.radio.UI;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.calvelin.radio.Configuration.URLS;
import com.calvelin.radio.R;
import com.calvelin.radio.WebView.MainWebViewClient;
import com.calvelin.radio.WebView.VideoEnabled.VideoEnabledWebView;

/**
 * The launcher: opens the home page, whose links MainWebViewClient routes.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        VideoEnabledWebView webView = findViewById(R.id.webView);
        ProgressBar progress = findViewById(R.id.progress);
        // Installed before loadUrl so the first page's callbacks reach this client.
        webView.setWebViewClient(new MainWebViewClient(this, webView, progress));
        webView.loadUrl(URLS.mainURL);
    }
}
