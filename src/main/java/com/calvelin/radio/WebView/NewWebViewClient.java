/*
 * Routes links tapped in a WebView. Unlike the main client, it keeps every ordinary URL in place
 * and diverts only offline taps, fileURLS matches, the listed external substrings and stream URLs.
 * onPageStarted and onPageFinished show and hide the shared progress bar, and onPageFinished
 * consumes the static FavouriteActivity.clearHistory flag.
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
import com.calvelin.radio.UI.WordsActivity;
import com.calvelin.radio.WebView.VideoEnabled.VideoEnabledWebView;

public class NewWebViewClient extends WebViewClient {

    Context context;
    VideoEnabledWebView webView;
    ProgressBar progress;

    public NewWebViewClient(Context context, VideoEnabledWebView webView,
                            ProgressBar progress) {
        this.context = context;
        this.webView = webView;
        this.progress = progress;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // Offline taps cancel the load and show a toast. The bar is hidden here because no page
        // start will follow.
        if(!DetectConnection.checkInternetConnection(context)){
            Toast toast = Toast.makeText(context, "No Internet!",
                    Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            progress.setVisibility(View.GONE);
            return true;
        }

        // File URLs from the shared list go to WordsActivity, with the URL passed as the "url"
        // extra, and never load here.
        for(int i = 0; i < URLS.fileURLS.size(); i++){
            if (url.contains(URLS.fileURLS.get(i))) {
                Intent in = new Intent(context,
                        WordsActivity.class);
                in.putExtra("url", url);
                context.startActivity(in);
                return true;
            }
        }

        // This is a case-sensitive substring match, so both capitalisations are listed. A match
        // opens the URL in an external app and then reaches the final return true.
        if (url.contains("facebook") || url.contains("Facebook") || url.contains("Google")
                || url.contains("google") || url.contains("Twitter") || url.contains("twitter") || url.contains("bit.ly")
                || url.contains("bitly") || url.contains("googlead") || url.contains("googleadservices") || url.contains("play.google")
                || url.contains("apple.co") || url.contains("www.calvelin")) {

            System.out.println("hhhhhhhhhhhhhhh out");

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } else {

            // Checked only after the external list, so a stream link that contains one of those
            // substrings opens through a plain view intent instead of the video chooser.
            if (url.contains("m3u8") || url.contains("rtmp") || url.contains("rtsp")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), "video/*");
                context.startActivity(Intent.createChooser(intent, "Complete action using"));
                return true;
            }

            // Everything else returns false, which lets this WebView load the URL itself.
            return false;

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
        // This static flag is shared with the other clients. Resetting it first means only the
        // next finished page clears the back history.
        if(FavouriteActivity.clearHistory){
            FavouriteActivity.clearHistory = false;
            webView.clearHistory();
        }
    }

}
