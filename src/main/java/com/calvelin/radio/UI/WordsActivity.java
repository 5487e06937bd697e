/*
 * Screen for file links: same layout as the other screens, but its WordsWebViewClient keeps file
 * links in place and sends other links out; the address comes from the extra "url".
 */
package com.calvelin.radio.UI;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.calvelin.radio.R;
import com.calvelin.radio.WebView.WordsWebViewClient;
import com.calvelin.radio.WebView.VideoEnabled.VideoEnabledWebView;

/**
 * Shows a file link, passed in the extra "url"; other links go on to NewActivity.
 */
public class WordsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        VideoEnabledWebView webView = findViewById(R.id.webView);
        ProgressBar progress = findViewById(R.id.progress);
        webView.setWebViewClient(new WordsWebViewClient(this, webView, progress));
        // A missing extra gives null here, and that null is passed to loadUrl.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
