/*
 * Routes every link tapped in the main WebView: it either lets the view load the page itself or
 * cancels the load and sends the URL to another screen or app. shouldOverrideUrlLoading checks
 * connectivity first, then the fileURLS list, then the host rules, so earlier checks win.
 * onPageStarted and onPageFinished show and hide the shared progress bar, and onPageFinished also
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
import com.calvelin.radio.UI.NewActivity;
import com.calvelin.radio.UI.WordsActivity;
import com.calvelin.radio.WebView.VideoEnabled.VideoEnabledWebView;

public class MainWebViewClient extends WebViewClient {

    Context context;
    ProgressBar progress;
    VideoEnabledWebView webView;
    public MainWebViewClient(Context context, VideoEnabledWebView webView,
                             ProgressBar progress) {
        this.context = context;
        this.webView = webView;
        this.progress = progress;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // Returning true cancels the load, so no page starts and nothing else will hide the bar;
        // it is hidden here directly.
        if(!DetectConnection.checkInternetConnection(context)){
            Toast toast = Toast.makeText(context, "No Internet!",
                    Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            progress.setVisibility(View.GONE);
            return true;
        }
        System.out.println("hhhhhhhhhhhhhh : " + url);

        // Matched by plain substring before any host rule, so a listed file URL opens in
        // WordsActivity even when it also contains "oui9".
        for(int i = 0; i < URLS.fileURLS.size(); i++){
            if (url.contains(URLS.fileURLS.get(i))) {
                Intent in = new Intent(context,
                        WordsActivity.class);
                in.putExtra("url", url);
                context.startActivity(in);
                return true;
            }
        }

        // The URL stays in this WebView (false) only if it contains "oui9" and none of the listed
        // substrings. contains() is case-sensitive, which is why both spellings are listed. For
        // example, a URL holding both "oui9" and "twitter" fails this test and goes to the else
        // branch.
        if (url.contains("oui9") && !url.contains("facebook") && !url.contains("Facebook") && !url.contains("Google")
                && !url.contains("google") && !url.contains("Twitter") && !url.contains("twitter") && !url.contains("bit.ly")
                && !url.contains("bitly") && !url.contains("googlead") && !url.contains("googleadservices") && !url.contains("play.google")
                && !url.contains("apple.co") && !url.contains("www.calvelin")) {
            return false;
        } else {

            if (url.contains("facebook") || url.contains("Facebook") || url.contains("Google")
                    || url.contains("google") || url.contains("Twitter") || url.contains("twitter") || url.contains("bit.ly")
                    || url.contains("bitly") || url.contains("googlead") || url.contains("googleadservices") || url.contains("play.google")
                    || url.contains("apple.co") || url.contains("www.calvelin")) {
                // Opened in whatever external app handles the URL; control then falls through to
                // the final return true, which cancels the in-app load.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                context.startActivity(intent);
            }

            else {

                // Stream-like URLs are offered to video players through a chooser instead of
                // loading here.
                if(url.contains("m3u8") || url.contains("rtmp") || url.contains("rtsp")){
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(url), "video/*");
                    context.startActivity(Intent.createChooser(intent, "Complete action using"));
                    return true;
                }


                // Any other URL, including every link without "oui9", opens in a separate
                // NewActivity screen.
                Intent in = new Intent(context,
                        NewActivity.class);
                in.putExtra("url", url);
                context.startActivity(in);
                return true;
            }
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
        // The flag is reset before clearing, so only one finished page consumes it. Clearing after
        // the load leaves the new page as the start of the history.
        if(FavouriteActivity.clearHistory){
            FavouriteActivity.clearHistory = false;
            webView.clearHistory();
        }
    }

}
