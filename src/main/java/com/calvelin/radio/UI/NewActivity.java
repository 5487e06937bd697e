package com.calvelin.radio.UI;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.calvelin.radio.R;
import com.calvelin.radio.WebView.NewWebViewClient;
import com.calvelin.radio.WebView.VideoEnabled.VideoEnabledWebView;

/**
 * Shows a link that another screen opened, passed in the extra "url", and keeps its pages in place.
 */
public class NewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        VideoEnabledWebView webView = findViewById(R.id.webView);
        ProgressBar progress = findViewById(R.id.progress);
        webView.setWebViewClient(new NewWebViewClient(this, webView, progress));
        // The link comes from the "url" extra that a tapped link's intent carries, as AppTest's
        // assertOpens checks for this screen.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
