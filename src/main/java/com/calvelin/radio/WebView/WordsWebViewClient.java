/*
 * Routes links tapped in a WebView, with rules that invert the other clients: fileURLS matches
 * load in place, while every other ordinary URL is sent to NewActivity. Offline taps are
 * cancelled, URLs with the listed external substrings go to an outside app and stream URLs go to a
 * video chooser. The page callbacks show and hide the progress bar and consume
 * FavouriteActivity.clearHistory.
 */
package com.calvelin.radio.WebView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.calvelin.radio.Configuration.DetectConnection;
import com.calvelin.radio.Configuration.URLS;
import com.calvelin.radio.UI.FavouriteActivity;
import com.calvelin.radio.UI.NewActivity;
import com.calvelin.radio.WebView.VideoEnabled.VideoEnabledWebView;

public class WordsWebViewClient extends WebViewClient {

    Context context;
    VideoEnabledWebView webView;
    ProgressBar progress;

    public WordsWebViewClient(Context context, VideoEnabledWebView webView,
                              ProgressBar progress) {
        this.context = context;
        this.webView = webView;
        this.progress = progress;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // Offline taps are cancelled with a toast, and the bar is hidden since no page start will
        // follow.
        if(!DetectConnection.checkInternetConnection(context)){
            Toast toast = Toast.makeText(context, "No Internet!",
                    Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            progress.setVisibility(View.GONE);
            return true;
        }

        // Only in this client do fileURLS matches return false and load in the view; any URL
        // containing a listed entry stays here, whatever else it contains.
        for (int i = 0; i < URLS.fileURLS.size(); i++) {
            if (url.contains(URLS.fileURLS.get(i))) {
                return false;
            }
        }

        if (url.contains("facebook") || url.contains("Facebook") || url.contains("Google")
                || url.contains("google") || url.contains("Twitter") || url.contains("twitter") || url.contains("bit.ly")
                || url.contains("bitly") || url.contains("googlead") || url.contains("googleadservices") || url.contains("play.google")
                || url.contains("apple.co")) {

            System.out.println("hhhhhhhhhhhhhhh out");

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } else {

            // Reached only for URLs outside the external list; the chooser lets the user pick a
            // video player.
            if (url.contains("m3u8") || url.contains("rtmp") || url.contains("rtsp")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), "video/*");
                context.startActivity(Intent.createChooser(intent, "Complete action using"));
                return true;
            }

            // All remaining URLs leave this view for NewActivity, carrying the URL as the "url"
            // extra.
            Intent in = new Intent(context,
                    NewActivity.class);
            in.putExtra("url", url);
            context.startActivity(in);
            return true;
        }
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        progress.setVisibility(View.GONE);
        // The flag is reset before clearing, so a single finished page consumes the request, in
        // whichever client finishes first.
        if(FavouriteActivity.clearHistory){
            FavouriteActivity.clearHistory = false;
            webView.clearHistory();
        }
    }

}
