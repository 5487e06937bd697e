package com.calvelin.radio.WebView.VideoEnabled;

import android.content.Context;
import android.util.AttributeSet;

import com.calvelin.radio.WebView.MyWebView;

/**
 * The web view that every screen lays out and every client holds, with MyWebView's settings.
 */
public class VideoEnabledWebView extends MyWebView {

    public VideoEnabledWebView(Context context) {
        super(context);
    }

    /**
     * Every screen declares this view in activity_web, so layout inflation goes through this
     * constructor.
     */
    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
