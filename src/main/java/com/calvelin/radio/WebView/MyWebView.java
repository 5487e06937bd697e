/*
 * A WebView subclass that applies one fixed configuration in both constructors: JavaScript with
 * automatic window opening, hardware layers, DOM storage, cache-first loading, a wide viewport
 * with overview zoom, and saved form data. The one-argument constructor serves views created in
 * code and the two-argument one serves layout inflation, so the two settings blocks must be kept
 * identical.
 */
package com.calvelin.radio.WebView;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class MyWebView extends WebView {
    public MyWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        // Enable hardware acceleration
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        getSettings().setPluginState(WebSettings.PluginState.ON);
        // setMediaPlaybackRequiresUserGesture exists only from API 17, so older devices skip it;
        // where it is set, media can start without a tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        // Cached copies are used whenever present, even stale ones; the network is hit only on a
        // cache miss.
        getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        getSettings().setAppCacheEnabled(true);

        setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY);
        getSettings().setDomStorageEnabled(true);
        getSettings().setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        getSettings().setUseWideViewPort(true);

        getSettings().setSavePassword(true);
        getSettings().setSaveFormData(true);
        getSettings().setEnableSmoothTransition(true);
        getSettings().setUseWideViewPort(true);
        // Together with the wide viewport, this opens pages zoomed out to fit the screen width.
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setBuiltInZoomControls(true);

    }

    /**
     * Used when the view is declared in XML; it must repeat the same settings as the code
     * constructor.
     */
    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // Enable hardware acceleration
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        getSettings().setPluginState(WebSettings.PluginState.ON);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        getSettings().setAppCacheEnabled(true);

        setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY);
        getSettings().setDomStorageEnabled(true);
        getSettings().setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        getSettings().setUseWideViewPort(true);

        getSettings().setSavePassword(true);
        getSettings().setSaveFormData(true);
        getSettings().setEnableSmoothTransition(true);
        getSettings().setUseWideViewPort(true);
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setBuiltInZoomControls(true);

    }
}
